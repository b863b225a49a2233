/*
 * Event that carries a newly located city together with the raw Baidu fix it came from;
 * CityLocator posts it on the EventBus.
 */
package com.jaltelin.baomingba.core.city;

import com.baidu.location.BDLocation;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;

public class CityLocationEvent {
    CityItem cityItem;

    public CityItem getCityItem() {
        return cityItem;
    }

    BDLocation location;

    public CityLocationEvent(CityItem cityItem, BDLocation fLocation) {
        this.cityItem = cityItem;
        this.location = fLocation;
    }
}
