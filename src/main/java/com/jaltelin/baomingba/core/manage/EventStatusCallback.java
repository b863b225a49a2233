package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of fetchSignupList. On success the view is refreshed and the cached event is dropped.
 */
class EventStatusCallback extends ApiSubscriber {
    final EventManagePresenter presenter;
    final String eventId;

    EventStatusCallback(EventManagePresenter presenter, String eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public void onSuccess(Object res) {
        handleStatusUpdated((EmptyResponse) res);
    }

    public void handleStatusUpdated(EmptyResponse response){
        if(null != presenter.getActiveView()){
            presenter.getActiveView().refreshEvent();
        }
        // Runs even without a view, so the cached entry is removed regardless of screen state.
        presenter.eventRepository.deleteEventById(eventId);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().removeSignup(response.getMessage());
        }
    }
}
