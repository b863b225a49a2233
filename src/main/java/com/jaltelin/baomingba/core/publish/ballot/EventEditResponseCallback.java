/*
 * Handles the response for an existing ballot loaded by id. On success the model goes to
 * onEventEdited, which opens preview mode. On failure the whole NetworkResponse goes to
 * onEventLoadFailed, so the activity can branch on its code.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.EventEditResponse;

class EventEditResponseCallback extends ApiSubscriber<EventEditResponse> {
    final EventBallotPresenter presenter;

    EventEditResponseCallback(EventBallotPresenter x1) {
        presenter = x1;
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive() && presenter.getActiveView() != null) {
            presenter.getActiveView().onEventLoadFailed(networkResponse);
        }
    }

    @Override
    public void onSuccess(EventEditResponse eventEditResponse) {
        onResponse(eventEditResponse);
    }

    public void onResponse(EventEditResponse response) {
        EventEditModel model = response.getEvent();
        // The result is dropped unless the view exists and is showing.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onEventEdited(model);
        }
    }
}
