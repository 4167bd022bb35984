/*
 * Callback that reports a clicked row's view together with its position.
 */
package com.belrotia.cresthome.Listeners;

import android.view.View;

public interface BuildingClickListener {
    void onBuildingClicked(View view, int position);
}
