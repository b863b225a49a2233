/*
 * Network subscriber for a further page of events. A successful response's list goes to
 * EventManager.storeNextPage, and a failure posts a source-2 ManageEventMessage with the response
 * message.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

import de.greenrobot.event.EventBus;

class LoadMoreCallback extends ApiSubscriber {
    final EventManager owner;
    LoadMoreCallback(EventManager manager) {
        this.owner = manager;
    }

    @Override
    public void onSuccess(Object o) {
        handleResponse((EventsGenericResponse)o);
    }

    public void handleResponse(EventsGenericResponse<EventItem> recentWeJoinListResponse) {
        List<EventItem> eventItemList = recentWeJoinListResponse.getEvents();
        owner.storeNextPage(eventItemList);
    }




    @Override
    public void onFail(NetworkResponse networkResponse) {
        // Source 2 separates this failure from a first-page one, and action 0 points it at the
        // event list.
        EventBus.getDefault().post(new ManageEventMessage(2, 0,false, networkResponse.getMessage()));
    }

}
