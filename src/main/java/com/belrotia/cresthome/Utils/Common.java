/*
 * Converts dp to pixels by multiplying by the display density, e.g. 72dp at density 3.0 is 216px.
 */
package com.belrotia.cresthome.Utils;

import android.content.Context;

public class Common {

    public static float dpToPixels(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
