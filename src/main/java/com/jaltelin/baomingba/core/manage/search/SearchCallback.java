/*
 * Receives the network result of one SearchRequest and turns it into a listener call. The listener
 * is read through the request's weak reference, so nothing is reported once it has been collected.
 * A request cancelled before its result arrived reports onRequestCancelled, whether the call
 * succeeded or failed.
 */
package com.jaltelin.baomingba.core.manage.search;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.SortableListItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.ArrayList;
import java.util.List;

class SearchCallback extends ApiSubscriber {

    final SearchRequest request;

    SearchCallback(SearchRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object response) {
         // The response is cast unchecked to a page of EventItem; the double cast through the
         // wildcard type is what lets this compile.
         onResponse((EventsGenericResponse<EventItem>) (EventsGenericResponse<?>) response);
    }


    public void onResponse(EventsGenericResponse<EventItem> response) {
        SearchResultListener listener = request.listener.get();
        if (listener != null) {
            if (request.cancelled) {
                listener.onRequestCancelled(request);
            } else {
                List<EventItem> eList = response.getEvents();
                List<SortableListItem> result = new ArrayList<SortableListItem>();
                // The events are copied into a SortableListItem list to match the listener's
                // signature.
                result.addAll(eList);
                listener.onRequestSuccess(request, result);
            }
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        SearchResultListener listener = request.listener.get();
        if (listener != null) {
            if (request.cancelled) {
                listener.onRequestCancelled(request);
            } else {
                listener.onRequestFailed(request, error);
            }
        }
    }
}
