/*
 * Button that uses the bold Lato font from the app's assets however it is created, from code or
 * from an inflated layout, because each of its three constructors ends by calling init.
 */
package com.belrotia.cresthome.Utils.Text;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CrestButton extends AppCompatButton {
    public CrestButton(Context context) {
        super(context);
        init();
    }

    public CrestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CrestButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/LatoBold.ttf");
        setTypeface(font);
    }



}
