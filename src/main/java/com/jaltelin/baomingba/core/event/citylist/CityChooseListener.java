/*
 * Callback through which list rows and grids report the city the user picked.
 */
package com.jaltelin.baomingba.core.event.citylist;

import com.jaltelin.baomingba.core.event.eventSquare.CityItem;

public interface CityChooseListener {
    public void onCitySelected(CityItem city);
}
