/*
 * List adapter that shows one row per name list, relying on the DataListAdapter base for its data
 * and context.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;

public class NameListAdapter extends DataListAdapter<NameListModel> {
    public NameListAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // Always null; no anchor is derived from the loaded lists.
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NameListViewHolder viewHolder;

        // The first use of a row inflates the layout and stores a NameListViewHolder in the view's
        // tag. Recycled rows reuse that holder, so findViewById runs once per row view.
        if (convertView == null) {
            viewHolder = new NameListViewHolder(this);

            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_name_list_item, parent, false);
            viewHolder.bindViews(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NameListViewHolder) convertView.getTag();
        }

        // Binding runs on both paths, so a recycled row is refilled with the list at this
        // position.
        viewHolder.bindModel(mData.get(position));

        return convertView;
    }
}
