/*
 * Handles a tap on the hot-city grid. It moves the grid highlight, then reports the city at the
 * same position of adapter.hotCities, the list the grid adapter was built from.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.view.View;
import android.widget.AdapterView;

import com.jaltelin.baomingba.core.event.eventSquare.CityItem;

class HotCityClickListener implements AdapterView.OnItemClickListener {

    private final HotCityAdapter hotAdapter;
    private final CityListAdapter adapter;

    HotCityClickListener(CityListAdapter adapter, HotCityAdapter hotAdapter) {
        this.adapter = adapter;
        this.hotAdapter = hotAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.hotAdapter.setSelectedIndex(position);
        CityItem city = this.adapter.hotCities.get(position);
        this.adapter.listener.onCitySelected(city);
    }
}
