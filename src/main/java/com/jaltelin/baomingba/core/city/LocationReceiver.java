/*
 * Handles each Baidu fix for CityLocator. It records the fix, hands it once to any pending
 * callback, resolves the located city and then stops the client.
 */
package com.jaltelin.baomingba.core.city;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener {
    final CityLocator cityLocator;

    LocationReceiver(CityLocator cityLocator) {
        this.cityLocator = cityLocator;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Must be set first, because resolveLocateCity reads lastLocation rather than its
        // argument.
        cityLocator.lastLocation = location;

        if (cityLocator.locationCallback != null) {
            cityLocator.locationCallback.onLocationResult(location, CityLocator.isValidLocation(location));
            // Cleared so each registered callback runs at most once.
            cityLocator.locationCallback = null;
        }

        cityLocator.resolveLocateCity(location);

        cityLocator.stopLocation();
    }

}
