/*
 * Grid adapter that shows each hot city's display name and highlights at most one cell, the one at
 * selectedIndex.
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

public class HotCityAdapter extends BaseAdapter {
    private Context context;
    private List<CityItem> cities;
    /**
     * Index of the highlighted cell; it is -1 when the starting city is not in the list, which
     * leaves every cell plain.
     */
    private int selectedIndex;

    public HotCityAdapter(Context context, List<CityItem> cities, CityItem selectedCity) {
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
     * notifyDataSetChanged redraws the grid, so the old cell loses its highlight and the new one
     * gains it.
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
        // Set on every call, because a recycled cell may still carry the previous highlight.
        text.setSelected(selectedIndex == position);
        return convertView;
    }
}
