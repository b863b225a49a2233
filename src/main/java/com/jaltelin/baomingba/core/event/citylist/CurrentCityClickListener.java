/*
 * Handles a tap on the single city row: it marks that row's text selected and reports the
 * adapter's locatedCity, read at click time, to the adapter's listener.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.view.View;
import android.widget.TextView;

class CurrentCityClickListener implements View.OnClickListener {

    private final CityListAdapter adapter;
    private final TextView cityView;

    CurrentCityClickListener(CityListAdapter adapter, TextView cityView) {
        this.adapter = adapter;
        this.cityView = cityView;
    }

    @Override
    public void onClick(View view) {
        this.cityView.setSelected(true);
        this.adapter.listener.onCitySelected(this.adapter.locatedCity);
    }
}
