/*
 * Baidu map status listener that animates the fragment's mLocationFlag view upward when a change
 * starts and back to rest when it finishes. Intermediate changes are ignored, and both ends skip
 * the animation when the flag view is null.
 */
package com.jaltelin.baomingba.core.publish.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * Lifts the centre pin while the map moves and sets it down when the map comes to rest. The
 * address of the new centre is looked up by the fragment's touch handling, not here.
 */
class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final MapLocationFragment fragment;

    MapStatusListener(MapLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        if (fragment.mLocationFlag != null) {
            // 12dp in pixels, for example 36 on a density-3 screen. A negative translation moves
            // the pin up.
            float lift = 12 * fragment.getResources().getDisplayMetrics().density;
            fragment.mLocationFlag.animate().translationY(-lift).setDuration(150).start();
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (fragment.mLocationFlag != null) {
            // Returns to translation 0, the pin's laid-out position. Starting this animation
            // replaces the running lift on the same property.
            fragment.mLocationFlag.animate().translationY(0).setDuration(150).start();
        }
    }
}
