/*
 * Delivers the event detail response to EventDetailContentPresenter's view, together with the
 * difference between the device clock and the response's Date header, measured when the response
 * arrives, and the forceRefresh flag.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiCallback;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

import java.util.Date;

/**
 * forceRefresh carries the pending flag given to loadEventDetail through to the view.
 */
class ContentEventDetailCallback extends ApiCallback<EventGenericResponse<EventDetailModel>> {

    final EventDetailContentPresenter presenter;
    final boolean forceRefresh;

    ContentEventDetailCallback(EventDetailContentPresenter presenter, boolean forceRefresh) {
        this.presenter = presenter;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onSuccess(EventGenericResponse<EventDetailModel> bmbNetworkResponse, okhttp3.Headers response) {
        // Stays 0 when dt is null. Otherwise it is local clock minus dt, e.g. dt 1500 ms behind
        // gives 1500, and it is negative if dt is ahead.
        long time = 0;
        // OkHttp's getDate parses the HTTP Date header and returns null when it is missing or
        // cannot be parsed.
        Date dt = response.getDate("Date");
        if (dt != null) {
            // The Date header has one-second precision, so the difference also holds up to a
            // second of rounding plus the network delay.
            time = System.currentTimeMillis() - dt.getTime();
        }
        EventDetailModel event = bmbNetworkResponse.getEvent();
        // Success needs only an attached view. Failure also requires it to be showing.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showEventDetail(event, time, forceRefresh);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showEventDetailError(networkResponse);
        }
    }
}
