/*
 * Text input field that, once built by any of its constructors, shows the regular Lato asset font
 * at a text size of 14.
 */
package com.belrotia.cresthome.Utils.Text;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CrestEditTextRegular extends AppCompatEditText {
    public CrestEditTextRegular(Context context) {
        super(context);
        init();
    }

    public CrestEditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CrestEditTextRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/LatoRegular.ttf");
            setTypeface(font);
            // setTextSize with a bare number uses scaled pixels, so 14 follows the user's font
            // scale. Because init runs after the superclass has read the layout attributes, it
            // overrides any textSize set in XML.
            setTextSize(14);
        }
    }
}
