/*
 * Grid adapter for the recently visited cities, showing each display name and highlighting at most
 * the cell at selectedIndex.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;

import java.util.List;

public class RecentCityAdapter extends BaseAdapter {
    private Context context;
    private List<CityItem> cities;
    /**
     * Starts at the index of the passed city, or at -1 when that city is absent, so no cell is
     * highlighted.
     */
    private int selectedIndex;

    public RecentCityAdapter(Context context, List<CityItem> cities, CityItem selectedCity) {
        this.context = context;
        this.cities = cities;
        this.selectedIndex = cities.indexOf(selectedCity);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Triggers a redraw so the highlight moves from the old cell to the new one.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_filter, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.name);
        text.setText(cities.get(position).getDisplayName());
        // Applied on every bind, since a reused cell keeps the selected state of the position it
        // showed before.
        text.setSelected(selectedIndex == position);
        return convertView;
    }
}
