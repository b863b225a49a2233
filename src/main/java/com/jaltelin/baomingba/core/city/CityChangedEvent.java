/*
 * Event that carries the newly hand-picked CityItem after the user changes city.
 */
package com.jaltelin.baomingba.core.city;

import com.jaltelin.baomingba.core.event.eventSquare.CityItem;

public class CityChangedEvent {
    public CityItem getCityItem() {
        return cityItem;
    }

    CityItem cityItem;

    public CityChangedEvent(CityItem fCity) {
        cityItem = fCity;
    }
}
