/*
 * Completes the unknown-event path of EventActivityMessageHandler. A successful detail response is
 * stamped with the push message as its latest message, saved together with it, and passed to the
 * owner's notifyEvent. A failed request is ignored, so the message is not stored.
 */
package com.jaltelin.baomingba.core.push.handler;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

class NewEventMessageCallback extends ApiSubscriber {
    final EventActivityMessageHandler owner;
    final EventMessageItem message;
    NewEventMessageCallback(EventActivityMessageHandler owner, EventMessageItem message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onSuccess(Object st) {
        handleNewEventResponse((EventGenericResponse<EventItem>)st);
    }

    @Override
    public void onFail(NetworkResponse res) {}

    public void handleNewEventResponse(EventGenericResponse<EventItem> response) {
        EventItem item = response.getEvent();
        item.setLatestMsg(message);
        item.setLatestMsgTime(message.getCreateTime());
        // Saved rather than merged, since the handler starts this fetch only when no stored copy
        // was found.
        owner.eventDao.saveEventWithMessage(item, this.message);
        owner.notifyEvent(item);
    }
}
