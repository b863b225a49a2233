/*
 * Opens the event detail screen for one row's event when its comment area is tapped. It takes the
 * context and signed-in user id from the holder's adapter, and does nothing while that id is null.
 */
package com.jaltelin.baomingba.core.friends;

import android.view.View;

import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.model.HomepageEventModel;

class CommentClickListener implements View.OnClickListener {

    final HomepageEventViewHolder holder;
    final HomepageEventModel model;

    CommentClickListener(HomepageEventViewHolder holder, HomepageEventModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The adapter reads the id once when it is built, so a null here stays null for that
        // adapter's lifetime.
        if (holder.adapter.userId != null) {
            EventDetailParams params = new EventDetailParams();
            params.setFrom("person");
            params.setPosition(0);
            params.setUserId(holder.adapter.userId);
            EventDetailPageActivity.startWithAnchor(holder.adapter.mContext,
                    model.getEventId(), 513, params.build());
        }
    }
}
