/*
 * Receives the result of a cycle-event request for EventEditPresenter. A successful payload is
 * cast to an event response, and its event is passed to showCycleEvent; a failure goes to
 * showSaveError.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

/**
 * Declared with a raw ApiSubscriber, so onSuccess receives Object and must cast.
 */
class CycleEventCallback extends ApiSubscriber {

    final EventEditPresenter presenter;

    CycleEventCallback(EventEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // This is an unchecked generic cast; the payload type is not verified at runtime.
        handleResponse((EventGenericResponse<EventEditModel>) object);
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showSaveError(networkResponse);
        }
    }

    public void handleResponse(EventGenericResponse<EventEditModel> eventEditResponse) {
        EventEditModel eventEditModel = eventEditResponse.getEvent();
        // A response without an event is ignored silently, with no error shown.
        if (eventEditModel != null && presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showCycleEvent(eventEditModel);
        }
    }


}
