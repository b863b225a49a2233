/*
 * Backs the search history ListView with mData plus two fixed rows. Position 0 is a greyed hint
 * row and the last position is a clear row. Positions in between map to mData at position minus
 * one. Rows are built by view type, and clicks go through RecordClickListener and
 * ClearClickListener to the holder's HistoryListener.
 */
package com.jaltelin.baomingba.component.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.data.db.schema.SearchRecordItem;

/**
 * Lists search records between a hint row at the top and a clear row at the bottom.
 */
class HistoryAdapter extends DataListAdapter {

    /**
     * Owning view holder. The click listeners read its listener field at click time, so a listener
     * set after the rows are bound still receives clicks.
     */
    final SearchHistoryViewHolder holder;

    @Override
    public Object getItem(int position) {
        return this.getRecord(position);
    }

    public HistoryAdapter(SearchHistoryViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public String getLastAnchor() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int itemViewType = this.getItemViewType(position);
        if (itemViewType == 0) {
            view = this.bindHeader(view, parent);
        } else if (itemViewType == 1) {
            view = this.bindRecord(position, view, parent);
        } else if (itemViewType == 2) {
            view = this.bindClear(position, view, parent);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // The hint and clear rows cannot be selected. With an empty mData the count is 2, so
        // positions 0 and 1 are both disabled.
        boolean enabled = position != 0 && position != getCount() - 1;
        return enabled;
    }

    public SearchRecordItem getRecord(int position) {
        // Returns null for the two fixed rows. For example, three records give a count of 5:
        // position 1 maps to mData index 0, position 3 maps to index 2, and positions 0 and 4 give
        // null.
        if (position == 0 || position == getCount() - 1) {
            return null;
        } else {
            return (SearchRecordItem) mData.get(position - 1);
        }
    }

    private View bindHeader(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_search_record_item,
                    parent, false);
        }

        TextView name = (TextView) view.findViewById(R.id.name);
        // The color and text are set on every bind, including when a recycled view is passed in.
        name.setTextColor(this.mContext.getResources().getColor(R.color.disabled_text_color));
        name.setText(R.string.square_search_record_hint);
        return view;
    }

    private View bindRecord(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        SearchRecordItem item;
        TextView name;

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_search_record_item,
                    parent, false);
        }
        name = (TextView) view.findViewById(R.id.name);
        item = this.getRecord(position);
        name.setText(item.getName());

        // A new listener is made on each bind and captures this row's item, so a recycled view
        // does not keep an earlier row's record.
        view.setOnClickListener(new RecordClickListener(this, item));
        return view;
    }

    private View bindClear(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_search_record_clear,
                    parent, false);
        }
        View clear = view.findViewById(R.id.clear);
        // The listener goes on the inner clear view, not on the whole row.
        clear.setOnClickListener(new ClearClickListener(this));
        return view;
    }

    /**
     * ListView's recycler requires type numbers from 0 to getViewTypeCount() minus 1; these
     * position checks match the ones in getRecord and isEnabled.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == this.getCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getCount() {
        // Adds two rows for the hint and clear rows, so the count is never below 2.
        return this.mData.size() + 2;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }
}
