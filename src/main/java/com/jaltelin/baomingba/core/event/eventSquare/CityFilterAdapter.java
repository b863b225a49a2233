/*
 * Feeds a grid of city names and marks as selected the cell whose position equals selectedIndex.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

import java.util.ArrayList;

class CityFilterAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CityItem> cities;
    private int selectedIndex;

    public CityFilterAdapter(Context context, ArrayList<CityItem> cities, CityItem current) {
        this.context = context;
        this.cities = cities;
        // indexOf relies on CityItem.equals. If current is not in the list, the index is -1 and no
        // cell is marked.
        selectedIndex = cities.indexOf(current);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Redraws the grid, so the old cell loses the selected state and the new cell gains it.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // All rows share one layout, so a recycled view is reused and only its text and selected
        // flag are reset.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_city_filter, parent, false);
        }

        TextView name = (TextView) v.findViewById(R.id.name);
        name.setText(((CityItem) getItem(position)).getDisplayName());
        name.setSelected(selectedIndex == position);

        return v;
    }
}
