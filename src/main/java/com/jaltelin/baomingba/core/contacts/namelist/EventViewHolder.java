/*
 * Holds one event row's check icon, title and count views, and binds an event model to them using
 * the adapter's selection list and the fragment's member limit and string resources.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;

class EventViewHolder {
    final EventListAdapter adapter;

    EventViewHolder(EventListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView checkIcon;
    TextView titleView;
    TextView countView;

    public void bindViews(View root) {
        checkIcon = (ImageView) root.findViewById(R.id.check_icon);
        titleView = (TextView) root.findViewById(R.id.label);
        countView = (TextView) root.findViewById(R.id.number);
    }

    public void bind(View root, EventModel eventModel) {
        // Events whose sign count exceeds the fragment's member limit are disabled; with a limit
        // of 50, an event with 51 signs cannot be tapped, while one with exactly 50 stays enabled.
        if (eventModel.getSignCount() > adapter.fragment.memberLimit) {
            checkIcon.setEnabled(false);
            root.setEnabled(false);
        } else {
            root.setEnabled(true);
            checkIcon.setEnabled(true);

            // Reapplied on every bind because a recycled row would otherwise show the previous
            // event's check state.
            if (adapter.selectedEvents.contains(eventModel)) {
                checkIcon.setSelected(true);
            } else {
                checkIcon.setSelected(false);
            }
        }
        titleView.setText(eventModel.getTitle());
        countView.setText(String.format(adapter.fragment.getString(R.string.name_list_member_number), eventModel.getSignCount()));
    }
}
