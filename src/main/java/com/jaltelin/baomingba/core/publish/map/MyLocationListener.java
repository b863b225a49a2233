/*
 * Feeds each location fix into MapLocationFragment: it stores the fix as lastLocation and shows it
 * as the my-location marker. On the first fix, when the fragment has no valid location item yet,
 * it also centres the map there and starts a reverse geocode that may update the city.
 */
package com.jaltelin.baomingba.core.publish.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MyLocationListener implements BDLocationListener {
    final MapLocationFragment mapLocationFragment;

    public MyLocationListener(MapLocationFragment mapLocationFragment) {
        this.mapLocationFragment = mapLocationFragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes that arrive while the fragment has no map view are ignored and do not update
        // lastLocation.
        if (location == null || mapLocationFragment.mMapView == null) {
            return;
        }
        mapLocationFragment.lastLocation = location;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mapLocationFragment.baiduMap.setMyLocationData(locData);
        // isFirstLayout is cleared only inside this branch, so the map is recentred at most once.
        // This does not happen when the fragment already holds a valid location item, and in that
        // case the flag stays set for later fixes.
        if (mapLocationFragment.isFirstLayout && (mapLocationFragment.locationItem == null || !mapLocationFragment.locationItem.isValid())) {
            mapLocationFragment.isFirstLayout = false;
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            mapLocationFragment.animateTo(ll);
            // resolve the address of the first fix
            mapLocationFragment.reverseGeocode(ll, true);
        }
    }
}
