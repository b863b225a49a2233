/*
 * Click listener for a moment row that opens the event detail page for the moment's event, using
 * the context of the adapter that owns the row.
 */
package com.jaltelin.baomingba.core.moments;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.model.MomentEventModel;

/**
 * Tapping a moment's title or pictures opens the shared event.
 */
class EventClickListener implements View.OnClickListener {
    final MomentsListAdapter.ViewHolder holder;
    final MomentEventModel moment;

    EventClickListener(MomentsListAdapter.ViewHolder holder, MomentEventModel moment) {
        this.holder = holder;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, EventDetailPageActivity.class);
        // The moment's event id is the only extra sent, and no intent flags are set.
        intent.putExtra("INTENT_EVENT_ID", moment.getEventId());
        holder.adapter.context.startActivity(intent);
    }
}
