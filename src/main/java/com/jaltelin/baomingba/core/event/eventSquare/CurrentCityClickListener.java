/*
 * Click handler for the located-city row: it marks that row as selected and makes the activity's
 * located city the current one, which closes the screen.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import android.view.View;
import android.widget.TextView;

class CurrentCityClickListener implements View.OnClickListener {
    final ChooseCityAdapter adapter;
    final TextView view;

    CurrentCityClickListener(ChooseCityAdapter adapter, TextView view ) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setSelected(true);
        adapter.activity.selectCity(adapter.activity.locatedCity);
    }
}
