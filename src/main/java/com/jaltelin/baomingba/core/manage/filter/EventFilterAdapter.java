/*
 * Lists the filtered events, reusing the home event list's row layout and NormalViewHolder so rows
 * here bind the same way.
 */
package com.jaltelin.baomingba.core.manage.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.core.manage.eventMessage.HomeEventListAdapter;
import com.jaltelin.baomingba.data.db.schema.EventItem;

public class EventFilterAdapter extends DataListAdapter<EventItem> {

    public EventFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // No anchor is supplied here; EventFilterPresenter.loadMore takes its anchor from the last
        // item of its own list.
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeEventListAdapter.NormalViewHolder holder;
        // A fresh row is inflated and its holder stored as the tag; a recycled row gets its holder
        // back from the tag, so the cast relies on every row coming from this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_event_msg_new, parent, false);
            holder = new HomeEventListAdapter.NormalViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (HomeEventListAdapter.NormalViewHolder) convertView.getTag();
        EventItem item = getItem(position);
        holder.bindEvent(mContext, item);
        return convertView;
    }
}
