/*
 * Supplies GoodsDetailAdapter's location relay as well as its attribute and map views.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

public interface GoodsHeaderHost {
    void onLocationPicked(int mapType,double lat, double lon, boolean needGeo, String location);
    View getAttrView();
    View getMapView();
}
