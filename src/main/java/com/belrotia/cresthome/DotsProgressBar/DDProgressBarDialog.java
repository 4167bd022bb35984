package com.belrotia.cresthome.DotsProgressBar;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A dialog with only a spinning progress indicator, shown while a request is under way.
 */
public class DDProgressBarDialog extends Dialog {

    public DDProgressBarDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
