/*
 * Handles the network result for a page request tied to one page number. onSuccess casts the raw
 * result to EventsGenericResponse and passes its events, with that page, to
 * presenter.handleFirstPage. onFail posts a HotEventMessage with code 1, false and the response
 * message on the default EventBus, where HotEventsLoadCallback posts code 2.
 */
package com.jaltelin.baomingba.core.discover.hot;

import com.jaltelin.baomingba.model.discover.HotEvtRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

/**
 * First page events loading callback listener.
 */
class HotEventsPageCallback extends ApiSubscriber {

    final HotEvtModel presenter;
    /**
     * Fixed at construction, so each callback reports back the page it was created for.
     */
    final int         page;

    HotEventsPageCallback(HotEvtModel hotEventsPresenter, int page) {
        this.presenter = hotEventsPresenter;
        this.page = page;
    }

    @Override public void onSuccess(Object t) {
        this.onEventsLoaded((EventsGenericResponse<HotEvtRecord>)t);
    }

    public void onEventsLoaded(EventsGenericResponse<HotEvtRecord> response) {
        presenter.handleFirstPage(response.getEvents(), page);
    }

    @Override public void onFail(NetworkResponse response) {
        de.greenrobot.event.EventBus.getDefault().post(new HotEventMessage(1,
                false, response.getMessage()));
    }
}
