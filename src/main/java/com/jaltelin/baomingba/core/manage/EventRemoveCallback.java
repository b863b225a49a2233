/*
 * Handles the server's answer to an event-removal request made through EventManagePresenter. It
 * keeps the removed event's id so the local repository can be cleaned up afterwards. Both branches
 * check only that a view is attached, not isViewShowing, so a hidden screen still hears the
 * outcome.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of removeEvent. On success the view closes the screen and the cached event is dropped.
 */
class EventRemoveCallback extends ApiSubscriber {
    final EventManagePresenter presenter;
    /**
     * Captured when the request is built, because the empty success response carries no id.
     */
    final String eventId;

    EventRemoveCallback(EventManagePresenter presenter, String eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public void onSuccess(Object res) {
        handleEventRemoved((EmptyResponse) res);
    }

    public void handleEventRemoved(EmptyResponse response){
        if(null != presenter.getActiveView()){
            presenter.getActiveView().onEventRemoved();
        }
        // Runs even without a view, so the cached entry is removed regardless of screen state.
        presenter.eventRepository.deleteEventById(eventId);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            // On failure the cached event is left in eventRepository.
            presenter.getActiveView().onRemoveEventFailed(response.getMessage());
        }
    }
}
