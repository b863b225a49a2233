/*
 * Base for BMBExpandListView adapters: subclasses give a count and item views, and
 * notifyDataChanged makes the list append its last item.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.View;
import android.view.ViewGroup;

public abstract class ExpandListAdapter {
    BMBExpandListView listView;

    public abstract int getCount();

    public abstract View createItemView(int position, ViewGroup parent);

    public void setListView(BMBExpandListView lv) {
        this.listView = lv;
    }

    /**
     * setListView must have been called first.
     */
    public void notifyDataChanged() {
        this.listView.appendLastItem();
    }
}
