/*
 * Handles a tap on one city row by fetching the city at its captured index into the adapter's full
 * list and handing it to the adapter's choose listener.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.view.View;

import com.jaltelin.baomingba.core.event.eventSquare.CityItem;

class AllCityClickListener implements View.OnClickListener {

    private final CityListAdapter adapter;
    private final int position;

    AllCityClickListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CityItem city = this.adapter.cities.get(this.position);
        this.adapter.listener.onCitySelected(city);
    }
}
