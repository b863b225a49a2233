/*
 * Opens a target page when a message row is tapped, choosing the page by the message's section in
 * the adapter.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

class MessageItemClickListener implements View.OnClickListener {
    final EventMessageItem message;
    final EventMessageAdapter adapter;

    MessageItemClickListener(EventMessageAdapter adapter, EventMessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Section 0 opens the sender's home page, marked as reached from an event, only when the
        // message carries a user id; section 2 and other sections do nothing.
        if (adapter.getMessageGroup(message) == 0) {
            if (!StringUtil.isBlank(message.getUserId())) {
                Intent intent = NavigationUtils.createHomePageIntentWithSource(adapter.context, message.getUserId(), ContactFriendModel.FriendSource.FromEvent);
                adapter.context.startActivity(intent);
            }
        } else if (1 == adapter.getMessageGroup(message)) {
            if (!StringUtil.isBlank(adapter.eventId)) {
                Intent intent = new Intent(adapter.context, EventDetailPageActivity.class);
                // Type 23 messages also pass anchor value 514; the event id comes from the
                // adapter, not the message, so setEventId must have been called.
                if (message.getType().intValue() == 23) {
                    intent.putExtra("INTENT_ANCHOR", 514);
                }
                intent.putExtra("INTENT_EVENT_ID", adapter.eventId);
                adapter.context.startActivity(intent);
            }
        }
    }
}
