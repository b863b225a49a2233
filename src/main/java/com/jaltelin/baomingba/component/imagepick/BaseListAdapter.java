package com.jaltelin.baomingba.component.imagepick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Subclasses bind one item per row in bindViewHolder. Row views and their holders are reused through
 * AdapterViewHolder.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public SelectionCallback selectionCallback;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected final int layoutId;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The list is kept by reference, so outside changes show after notifyDataSetChanged.
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public T getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder is obtained first so bindViewHolder always receives a holder bound to this position.
        AdapterViewHolder holder = createHolder(position, convertView, parent);
        bindViewHolder(holder, getItem(position), position);

        return holder.getConvertView();
    }

    private AdapterViewHolder createHolder(int position, View convertView, ViewGroup parent) {

        return AdapterViewHolder.obtain(context, convertView, parent, layoutId, position);
    }

    public abstract void bindViewHolder(AdapterViewHolder holder, T item, int position);

    public void setSelectionCallback(SelectionCallback selectionCallback) {

        this.selectionCallback = selectionCallback;
    }
}
