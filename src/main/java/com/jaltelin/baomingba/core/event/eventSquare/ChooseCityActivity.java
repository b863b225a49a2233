/*
 * Screen for picking the current city. It reads the current and displayed cities from CityLocator
 * and loads the fixed city list. It then hands itself to ChooseCityAdapter, whose rows read those
 * fields directly and call selectCity back when a city is clicked.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.city.CityLocator;

import java.util.ArrayList;

public class ChooseCityActivity extends BMBBaseActivity {
    @Bind(R.id.list)
    ListView mList;
    ArrayList<CityItem> cities;
    CityItem locatedCity;
    CityItem currentCity;
    ChooseCityAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three fields must be set before the adapter is attached, because its rows read
        // them straight from this activity.
        currentCity = CityLocator.getInstance().getCurrentCity();
        locatedCity = CityLocator.getInstance().getDisplayCity();
        cities = CityItem.getAllCities();
        setContentView(R.layout.activity_choose_location);
        ButterKnife.bind(this);
        setTitle("当前城市-" + currentCity.getDisplayName());
        cityAdapter = new ChooseCityAdapter(this, this);
        mList.setAdapter(cityAdapter);
    }

    public void selectCity(CityItem province) {
        CityLocator.getInstance().setCurrentCity(province);
        finish();

    }

}
