/*
 * Vertical LinearLayout that shows every item of an ExpandListAdapter as a child built by
 * createItemView, without recycling. setAdapter and refresh rebuild all the children, and
 * appendLastItem adds only the newest one.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BMBExpandListView extends LinearLayout{
    private ExpandListAdapter adapter;

    public BMBExpandListView(Context context) {
        this(context, null);
    }

    public BMBExpandListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMBExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initOrientation();
    }

    private void initOrientation() {
        this.setOrientation(VERTICAL);
    }

    public void setAdapter(ExpandListAdapter adapter) {
        this.removeAllViews();

        this.adapter = adapter;
        adapter.setListView(this);

        for(int i = 0; i < adapter.getCount(); i++) {
            this.addView(adapter.createItemView(i, this));
        }

        this.requestLayout();
    }

    public void refresh() {
        this.removeAllViews();

        for(int i = 0; i < adapter.getCount(); i++) {
            this.addView(adapter.createItemView(i, this));
        }

        this.requestLayout();
    }

    /**
     * Builds a view only for the adapter's last index, so it suits one item added at the end. It
     * and refresh need setAdapter to have been called first.
     */
    public void appendLastItem() {
        this.addView(adapter.createItemView(adapter.getCount() - 1, this));
    }
}
