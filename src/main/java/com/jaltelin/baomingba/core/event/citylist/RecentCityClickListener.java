/*
 * Handles a tap on the recent-city grid. It highlights the tapped cell, then reports the city at
 * that position of adapter.recentCities, the same list the grid adapter displays, to the adapter's
 * listener.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.view.View;
import android.widget.AdapterView;

import com.jaltelin.baomingba.core.event.eventSquare.CityItem;

class RecentCityClickListener implements AdapterView.OnItemClickListener {

    private final RecentCityAdapter recentAdapter;
    private final CityListAdapter adapter;

    RecentCityClickListener(CityListAdapter adapter, RecentCityAdapter recentAdapter) {
        this.adapter = adapter;
        this.recentAdapter = recentAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.recentAdapter.setSelectedIndex(position);
        CityItem city = this.adapter.recentCities.get(position);
        this.adapter.listener.onCitySelected(city);
    }
}
