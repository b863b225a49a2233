/*
 * Handles the reply of fetchEventDetail. On success it hands the view the event model together
 * with the gap between the device clock and the server's Date header. A reply without an event, or
 * a failed call, becomes a load error instead. The refresh flag given at construction is passed
 * through unchanged on every path.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.model.EventManageModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiCallback;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

import java.util.Date;

import okhttp3.Headers;

class EventDetailCallback extends ApiCallback<EventGenericResponse<EventManageModel>> {
    final EventManagePresenter presenter;
    final boolean refresh;

    EventDetailCallback(EventManagePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(EventGenericResponse<EventManageModel> response, Headers res) {
        EventManageModel model = response.getEvent();
        if(null == model){
            if (null != presenter.getActiveView()) {
                // A reply with no event is reported with an empty message, unlike onFail, which
                // forwards the server's text.
                presenter.getActiveView().showEventLoadError("", refresh);
            }
        }else {
            // difference between the local clock and the server's clock
            Date serverDate = res.getDate("Date");
            long offset = 0;
            if (null != serverDate) {
                // A positive value means the device clock is ahead. For example, local
                // 10:00:05.300 and a header of 10:00:05 give 300 ms. The header has whole-second
                // precision, so the offset carries up to a second of rounding. Without the header
                // it stays 0.
                offset = System.currentTimeMillis() - serverDate.getTime();
            }
            if (null != presenter.getActiveView()) {
                presenter.getActiveView().showEventModel(model, refresh, offset);
            }
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (null != presenter.getActiveView()) {
            presenter.getActiveView().showEventLoadError(response.getMessage(), refresh);
        }
    }
}
