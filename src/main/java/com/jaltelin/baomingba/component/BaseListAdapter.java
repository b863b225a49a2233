package com.jaltelin.baomingba.component;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over an item list that subclasses fill and bind.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context context;
    public final List<T> items = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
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
        return position;
    }

    /**
     * Text shown when the list is empty; null for none.
     */
    public String getDefaultText() {
        return null;
    }
}
