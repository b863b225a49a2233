/*
 * Completes the type-4 path of EventActivityMessageHandler. On a successful detail response it
 * stamps the fetched event with the push message as its latest message, then saves it if no local
 * copy exists or merges it into the stored one. It then tells invited-event listeners and asks the
 * owner to notify. Failures are ignored, so nothing is stored or shown.
 */
package com.jaltelin.baomingba.core.push.handler;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

class EventMessageUpdateCallback extends ApiSubscriber {
    final EventActivityMessageHandler owner;
    final EventMessageItem message;
    EventMessageUpdateCallback(EventActivityMessageHandler owner, EventMessageItem message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onSuccess(Object st) {
        // The raw result is cast to the event response type that the detail request returns.
        handleUpdatedEventResponse((EventGenericResponse<EventItem>)st);
    }

    @Override
    public void onFail(NetworkResponse res) {}

    public void handleUpdatedEventResponse(EventGenericResponse<EventItem> response) {
        EventItem item = response.getEvent();
        item.setLatestMsg(message);
        item.setLatestMsgTime(message.getCreateTime());
        EventItem existingItem = owner.eventDao.getEventById(message.getEventId());

        if (existingItem == null) {
            owner.eventDao.saveEventWithMessage(item, this.message);
        } else {
            existingItem.mergeObject(item);
            owner.eventDao.updateEventWithMessage(existingItem, this.message);
        }

        owner.messageDao.notifyInvitedChanged();
        // notifyEvent receives the fetched item, not the merged stored one.
        owner.notifyEvent(item);
    }
}
