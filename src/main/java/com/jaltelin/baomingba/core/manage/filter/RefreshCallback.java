/*
 * Receives the first page requested by refreshEvents and passes its events with the page size to
 * saveRefreshed; on failure the server message reaches the view as a refresh error if the view is
 * still active.
 */
package com.jaltelin.baomingba.core.manage.filter;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

class RefreshCallback extends ApiSubscriber {
    
    final EventFilterPresenter presenter;
    /**
     * Page size computed in refreshEvents, carried on to RefreshSubscriber to decide hasMore.
     */
    final int pageLimit;

    RefreshCallback(EventFilterPresenter presenter, int pageLimit) {
        this.presenter = presenter;
        this.pageLimit = pageLimit;
    }

    @Override
    public void onSuccess(Object data) {
        handleRefresh((EventsGenericResponse) data);
    }

    public void handleRefresh(EventsGenericResponse<EventItem> response) {
        presenter.saveRefreshed(response.getEvents(), pageLimit);
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive())
            presenter.getActiveView().onRefreshError(networkResponse.getMessage());
    }
}
