/*
 * Handles a tap in the city grid by moving the grid's highlight, then selecting the city at the
 * same index in the activity's list. The grid adapter was built from that same list, and the
 * selection closes the screen.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import android.view.View;
import android.widget.AdapterView;

class HotCityClickListener implements AdapterView.OnItemClickListener {
    final ChooseCityAdapter adapter;
    final CityFilterAdapter cityAdapter;

    HotCityClickListener(ChooseCityAdapter adapter, CityFilterAdapter cityAdapter) {
        this.adapter = adapter;
        this.cityAdapter = cityAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        cityAdapter.setSelectedIndex(position);
        CityItem city = adapter.activity.cities.get(position);
        adapter.activity.selectCity(city);
    }
}
