/*
 * Backs the event picker's list: it inflates or recycles one row per event model, binds it through
 * an EventViewHolder, and owns the selection list and sign-count total that the row click
 * listeners update. The owning fragment supplies the inflater context, member limit and picker
 * callback.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;

import java.util.ArrayList;
import java.util.List;

class EventListAdapter extends DataListAdapter<EventModel> {
    /**
     * 新建名单选择活动时的活动列表
     */
    ArrayList<EventModel> selectedEvents = new ArrayList<EventModel>();
    ArrayList<EventModel> eventList = new ArrayList<EventModel>();
    final EventPickerActivity.EventListFragment fragment;
    /**
     * Sum of getSignCount over the selected events, kept by EventItemClickListener adding or
     * subtracting on each toggle.
     */
    int totalSignCount = 0;


    public EventListAdapter(EventPickerActivity.EventListFragment eventPickerActivity, Context context) {
        super(context);
        this.fragment = eventPickerActivity;
        selectedEvents = new ArrayList<>();
    }

    public List<EventModel> getEventList() {
        return eventList;
    }

    public ArrayList<EventModel> getSelectedEvents() {
        return selectedEvents;
    }

    /**
     * 获取适配器数据
     */
    public List<EventModel> getData() {
        return mData;
    }

    @Override
    public String getLastAnchor() {
        // Uses the final loaded item's anchor as the paging cursor, so mData must hold at least
        // one item when this is called.
        return String.valueOf(mData.get(mData.size() - 1).getAnchor());
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventViewHolder holder;
        // A new row gets its holder stored as the view tag; a recycled row reuses that tag instead
        // of looking its views up again.
        if (convertView == null) {
            holder = new EventViewHolder(this);
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.add_name_list_event_item, parent, false);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EventViewHolder) convertView.getTag();
        }
        EventModel model = this.mData.get(position);
        holder.bind(convertView, model);
        // A fresh listener is attached on every bind because a recycled row now shows a different
        // model.
        convertView.setOnClickListener(new EventItemClickListener(this, model, holder));
        return convertView;
    }

}
