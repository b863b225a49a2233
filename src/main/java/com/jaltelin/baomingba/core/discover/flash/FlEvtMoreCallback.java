/*
 * Handles the reply for the next page of followed events. Success hands the events to the model to
 * append. Failure posts a type 2 event with the error message, which the presenter shows as a
 * load-more error.
 */
package com.jaltelin.baomingba.core.discover.flash;

import com.jaltelin.baomingba.model.discover.FlEvtRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import de.greenrobot.event.EventBus;

class FlEvtMoreCallback extends ApiSubscriber<EventsGenericResponse<FlEvtRecord>> {
    final FlEvtModel model;
    
    FlEvtMoreCallback(FlEvtModel model) {
        this.model = model;
    }
    
    @Override
    public void onSuccess(EventsGenericResponse<FlEvtRecord> response) {
        handleResponse(response);
    }
    
    public void handleResponse(EventsGenericResponse<FlEvtRecord> r) {
        model.appendRecords(r.getEvents());
    }

    @Override
    public void onFail(NetworkResponse nre) {
        EventBus.getDefault().post(new FlEvtEvent(2, false, nre.getMessage()));
    }

}
