/*
 * Backs a grid of filter cells. setFilters and setFilterIds replace the two lists, and select
 * marks one cell and redraws, while setSelectedIndex on its own does not refresh. getView marks
 * the chosen cell through the TextView's selected state, so how that cell looks depends on the
 * item layout's styling for that state.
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
import java.util.List;

/**
 * Cells of the square's filter panel. Names and ids are index-aligned; one cell is selected.
 */
class FilterGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Both lists start empty, so getCount returns 0 and the selection getters return their
     * defaults until data arrives.
     */
    private List<String> filters = new ArrayList<>();
    private List<Integer> filterIds = new ArrayList<>();
    private int selectedIndex;

    FilterGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not call notifyDataSetChanged. After replacing the lists, callers must refresh the grid
     * themselves, for example through select.
     */
    public void setFilters(List<String> filters) {
        this.filters = filters;
    }

    public void setFilterIds(List<Integer> filterIds) {
        this.filterIds = filterIds;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void select(int index) {
        setSelectedIndex(index);
        notifyDataSetChanged();
    }

    /**
     * Empty when nothing is loaded yet.
     */
    public String getSelectedText() {
        // Each getter checks its own list, so the bounds check also covers the case where the two
        // lists differ in length.
        return selectedIndex >= 0 && selectedIndex < filters.size() ? filters.get(selectedIndex) : "";
    }

    /**
     * 0 when nothing is loaded yet.
     */
    public int getSelectedId() {
        return selectedIndex >= 0 && selectedIndex < filterIds.size() ? filterIds.get(selectedIndex) : 0;
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, because cells have no stable id of their own.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Recycled views are reused, but the text and the selected flag are set on every call, so
        // a recycled cell never keeps another cell's selection.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_city_filter, parent, false);
        }
        TextView name = (TextView) v.findViewById(R.id.name);
        name.setText(filters.get(position));
        name.setSelected(selectedIndex == position);
        return v;
    }
}
