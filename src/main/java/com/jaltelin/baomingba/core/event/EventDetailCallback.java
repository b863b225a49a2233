/*
 * Receives an event-detail reply whose callback gets the response headers as well as the body. It
 * works out how far the device clock is from the server's Date header and passes the event with
 * that offset to the attached view.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiCallback;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

import java.util.Date;

class EventDetailCallback extends ApiCallback<EventGenericResponse<EventDetailModel>> {
    final EventDetailPresenter presenter;

    EventDetailCallback(EventDetailPresenter owner) {
        this.presenter = owner;
    }

    @Override
    public void onSuccess(EventGenericResponse<EventDetailModel> result, okhttp3.Headers response) {

        Date originTime = response.getDate("Date");
        long correction = 0;

        // Device time minus server time: a header of 10:00:00 and a device reading of 10:00:03
        // give 3000 ms. A Date header that is missing or unparseable yields null, so the
        // correction stays 0.
        if (originTime != null) {
            correction = System.currentTimeMillis() - originTime.getTime();
        }

        EventDetailModel model = result.getEvent();

        if (this.presenter.getActiveView() != null) {
            presenter.getActiveView().showEventDetail(model, correction);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Errors need the view both attached and showing, while success needs only attached.
        if (this.presenter.getActiveView() != null && this.presenter.isViewShowing()) {
            presenter.getActiveView().showError(error);
        }
    }
}
