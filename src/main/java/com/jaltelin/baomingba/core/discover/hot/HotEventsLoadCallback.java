/*
 * Handles the network result for a request whose events are appended to a HotEvtModel's list.
 * ApiSubscriber passes the raw result to onSuccess, which casts it and hands its events to
 * presenter.appendRecords. onFail instead posts a HotEventMessage with code 2, false and the
 * response message on the default EventBus.
 */
package com.jaltelin.baomingba.core.discover.hot;

import com.jaltelin.baomingba.model.discover.HotEvtRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

/**
 * Loaded more events loading callback listener.
 */
class HotEventsLoadCallback extends ApiSubscriber {

    /**
     * Receives the list owner that appends the loaded page on success.
     */
    final HotEvtModel presenter;

    HotEventsLoadCallback(HotEvtModel hotEventsPresenter) {
        this.presenter = hotEventsPresenter;
    }

    @Override public void onSuccess(Object t) {
        // The result must be an EventsGenericResponse; any other object makes this cast throw
        // ClassCastException.
        this.onEventsLoaded((EventsGenericResponse<HotEvtRecord>) t);
    }

    public void onEventsLoaded(EventsGenericResponse<HotEvtRecord> response) {
        presenter.appendRecords(response.getEvents());
    }

    @Override public void onFail(NetworkResponse response) {
        de.greenrobot.event.EventBus.getDefault().post(new HotEventMessage(2,
                false, response.getMessage()));
    }
}
