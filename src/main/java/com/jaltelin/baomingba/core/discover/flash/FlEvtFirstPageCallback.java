/*
 * Handles the network reply for the first page of followed events. A success passes the events and
 * the requested page size to the model, which decides whether more pages may follow. A failure
 * posts a type 1 event carrying the error message.
 */
package com.jaltelin.baomingba.core.discover.flash;

import com.jaltelin.baomingba.model.discover.FlEvtRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import de.greenrobot.event.EventBus;

class FlEvtFirstPageCallback extends ApiSubscriber<EventsGenericResponse<FlEvtRecord>> {
    final FlEvtModel model;
    final int pageSize;
    
    FlEvtFirstPageCallback(FlEvtModel model, int pageSize) {
        this.model = model;
        this.pageSize = pageSize;
    }
    
    @Override
    public void onSuccess(EventsGenericResponse<FlEvtRecord> response) {
        handleResponse(response);
    }
    
    /**
     * pageSize must be the count that was requested, because the model compares the returned count
     * with it.
     */
    public void handleResponse(EventsGenericResponse<FlEvtRecord> r) {
        model.handleFirstPage(r.getEvents(), pageSize);
    }

    @Override
    public void onFail(NetworkResponse nre) {
        EventBus.getDefault().post(new FlEvtEvent(1, false, nre.getMessage()));
    }

}
