/*
 * Receives a picked location, either by index and coordinates or as a custom address, and supplies
 * the map and info views.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

public interface LocationPickerCallback {
    void onLocationPicked(int selectedIndex, double latitude, double longitude, boolean customAddress, String customLocation);

    View getMapView();
    View getInfoView();
}
