/*
 * Label whose every constructor applies the bold Lato asset font. In the layout editor's preview
 * isInEditMode is true, so the load is skipped and the default typeface stays.
 */
package com.belrotia.cresthome.Utils.Text;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CrestTextViewBold extends AppCompatTextView {
    public CrestTextViewBold(Context context) {
        super(context);
        init();
    }

    public CrestTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CrestTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            // This runs after the superclass constructor has applied the layout attributes, so
            // this typeface replaces any typeface or fontFamily given in XML.
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/LatoBold.ttf");
            setTypeface(font);
        }
    }
}
