package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of deleteEvent. On success the cached event is removed, even if no view is attached.
 */
class EventDeleteCallback extends ApiSubscriber {
    final EventManagePresenter presenter;
    final String eventId;

    EventDeleteCallback(EventManagePresenter presenter, String eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public void onSuccess(Object res) {
        handleEventDeleted((EmptyResponse) res);
    }

    public void handleEventDeleted(EmptyResponse response){
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().hideProgress();
        }
        // Runs whether or not a view exists. On failure the cached event is kept.
        presenter.eventRepository.deleteEventById(eventId);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().deleteSignup(response.getMessage());
        }
    }
}
