/*
 * Shows the filtered subset of ListFilterActivity's source adapter. activity.results holds the
 * matching ListFilterItems, each keeping its source position, and this adapter maps its own
 * positions to those and delegates row views to the source adapter. getFilter returns a fresh
 * ListFilter whose published results replace activity.results.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

class FilterableListAdapter extends BaseAdapter implements Filterable {

    final ListFilterActivity activity;

    public FilterableListAdapter(ListFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Filter getFilter() {
        return new ListFilter(this);
    }

    @Override
    public int getCount() {
        // Capped by the source count, so a result list longer than the source shows no extra rows.
        return Math.min(activity.results.size(), activity.sourceAdapter.getCount());
    }

    private int getSourceIndex(int position) {
        return activity.results.get(position).position;
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(getSourceIndex(position));
    }

    @Override
    public long getItemId(int position) {
        return getSourceIndex(position);
    }

    /**
     * Type 1 marks results whose source index is at or beyond the source count, and getView gives
     * those a blank one-pixel-high row instead of a source view.
     */
    @Override
    public int getItemViewType(int position) {
        // 定义两种类型的viewtype，其中一种为空白的view，以控制是否要显示某个数据
        return (getSourceIndex(position) < activity.sourceAdapter.getCount()) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = new View(activity);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(params);

        return getItemViewType(position) == 0
                ? activity.sourceAdapter.getView(getSourceIndex(position), convertView, parent)
                : view;
    }
}
