/*
 * Network subscriber for the first page of events. On success it passes the response's event list
 * and the requested page size to EventManager.storeFirstPage. On failure it posts a source-1
 * ManageEventMessage carrying the response message.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

import de.greenrobot.event.EventBus;

class FirstPageCallback extends ApiSubscriber{
    final EventManager owner;
    final int pageSize;
    FirstPageCallback(EventManager eventManager,int pageSize) {
        owner = eventManager;
        this.pageSize = pageSize;
    }


    @Override
    public void onSuccess(Object o) {
        handleResponse((EventsGenericResponse)o);
    }

    public void handleResponse(EventsGenericResponse<EventItem> recentVisitListResponse) {
        List<EventItem> eventItemList = recentVisitListResponse.getEvents();
        owner.storeFirstPage(eventItemList,pageSize);
    }



    @Override
    public void onFail(NetworkResponse networkResponse) {
        // Source 1 ties this failure to the first-page request and action 0 targets the event
        // list; success is false, so listeners read errorMessage.
        EventBus.getDefault().post(new ManageEventMessage(1, 0,false, networkResponse.getMessage()));
    }

}
