/*
 * Completes an unlike request. Success notifies any attached view and drops the event from the
 * presenter's eventRepository, and failure forwards the server message. Only the presence of a
 * view is checked, not whether it is showing.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of unlikeEvent. On success the cached event is removed, even if no view is attached.
 */
class EventUnlikeCallback extends ApiSubscriber {
    final EventManagePresenter presenter;
    /**
     * Id of the event the request targeted, used for the cache deletion because the EmptyResponse
     * holds no event data.
     */
    final String eventId;

    EventUnlikeCallback(EventManagePresenter presenter, String eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public void onSuccess(Object res) {
        handleEventUnliked((EmptyResponse) res);
    }

    public void handleEventUnliked(EmptyResponse response){
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().onEventUnliked();
        }
        // Runs whether or not a view exists. On failure the cached event is kept.
        presenter.eventRepository.deleteEventById(eventId);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            // Only the message text of the failure is passed on.
            presenter.getActiveView().onUnlikeEventFailed(response.getMessage());
        }
    }
}
