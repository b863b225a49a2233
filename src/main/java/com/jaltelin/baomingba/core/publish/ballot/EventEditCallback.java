/*
 * Handles the response for a new-event template. On success it passes the contained EventEditModel
 * to the view's onEventLoaded. On failure it passes only the response message to onLoadError.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

class EventEditCallback extends ApiSubscriber<EventGenericResponse<EventEditModel>> {
    final EventBallotPresenter presenter;

    EventEditCallback(EventBallotPresenter x1) {
        presenter = x1;
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // A failure is shown while the view is active. A success below instead requires the view
        // to be showing. Either result is dropped when no view is attached.
        if (presenter.isViewActive() && presenter.getActiveView() != null) {
            String error = networkResponse.getMessage();
            presenter.getActiveView().onLoadError(error);
        }
    }

    @Override
    public void onSuccess(EventGenericResponse<EventEditModel> eventGenericResponse) {
        onEventLoaded(eventGenericResponse);
    }

    public void onEventLoaded(EventGenericResponse<EventEditModel> response) {
        // The model may be null. EventBallotActivity then just dismisses its loading view.
        EventEditModel model = response.getEvent();
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().onEventLoaded(model);
        }
    }
}
