/*
 * Drives the city chooser's list as four fixed rows: a heading, the located city, a second
 * heading, and a grid of every city. Rows read the owning activity's located-city, current-city
 * and city-list fields. Clicks go through CurrentCityClickListener or HotCityClickListener, and
 * both end in the activity's selectCity.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbGridView;

public class ChooseCityAdapter extends BaseAdapter {

    private final Context context;
    final ChooseCityActivity activity;

    public ChooseCityAdapter(ChooseCityActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // There are always four rows, one per section, however many cities exist; getItem returns
        // null because rows carry no item.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so the list never hands a row of one section to another
     * section; any position past 3 falls back to type 0.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 1;
        }
        if (position == 2) {
            return 2;
        }
        if (position == 3) {
            return 3;
        }
        return 0;
    }

    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // The recycled view passed in is not reused; each case inflates a fresh row.
        switch (getItemViewType(position)) {
            case 0: {
                v = LayoutInflater.from(context).inflate(
                        R.layout.item_choose_city_title, parent, false);
                TextView title = (TextView) v.findViewById(R.id.text);
                title.setText("定位城市");
                break;
            }
            case 1: {
                v = LayoutInflater.from(context).inflate(
                        R.layout.item_choose_city_cur_city, parent, false);
                final TextView city = (TextView) v.findViewById(R.id.city_item);
                city.setText(activity.locatedCity.getDisplayName());
                // The located city is drawn as selected only when it equals the current city,
                // which means name, code and pinyin all match.
                city.setSelected(activity.locatedCity
                        .equals(activity.currentCity));
                city.setOnClickListener(new CurrentCityClickListener(this, city
                ));
                break;
            }
            case 2:
                v = LayoutInflater.from(context).inflate(
                        R.layout.item_choose_city_title, parent, false);
                TextView title = (TextView) v.findViewById(R.id.text);
                title.setText("热门城市");
                break;
            case 3: {
                v = LayoutInflater.from(context).inflate(
                        R.layout.item_choose_city_hot_grid, parent, false);
                BmbGridView grid = (BmbGridView) v.findViewById(R.id.grid);
                // Which cell looks selected is drawn by CityFilterAdapter from its own selected
                // index. That index starts at the current city's position in the list.
                grid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
                CityFilterAdapter adapter = new CityFilterAdapter(context, activity.cities, activity.currentCity);
                grid.setAdapter(adapter);
                grid.setOnItemClickListener(new HotCityClickListener(
                        this, adapter));
                break;
            }

        }
        return v;
    }

}
