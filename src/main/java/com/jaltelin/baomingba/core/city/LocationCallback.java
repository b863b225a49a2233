/*
 * Callback that receives one location fix and whether CityLocator.isValidLocation accepted it.
 */
package com.jaltelin.baomingba.core.city;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    void onLocationResult(BDLocation fLocation, boolean isValid);
}
