/*
 * Toggles one event row in or out of the adapter's selection, keeping the check icon and the
 * adapter's running sign-count total in step, then reports the new total to the picker.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;

import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;

class EventItemClickListener implements View.OnClickListener {
    final EventListAdapter adapter;
    final EventModel model;
    final EventViewHolder holder;

    EventItemClickListener(EventListAdapter adapter, EventModel model, EventViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Membership uses the list's equals test, so each tap flips the row; a total of 10 with a
        // 4-sign event becomes 14 on select and 10 again on deselect.
        if (adapter.selectedEvents.contains(model)) {
            adapter.selectedEvents.remove(model);
            holder.checkIcon.setSelected(false);
            adapter.totalSignCount -= model.getSignCount();
            adapter.fragment.picker.onSignCountChanged(adapter.totalSignCount);
        } else {
            adapter.selectedEvents.add(model);
            holder.checkIcon.setSelected(true);
            adapter.totalSignCount += model.getSignCount();
            adapter.fragment.picker.onSignCountChanged(adapter.totalSignCount);
        }
    }
}
