/*
 * Receives the server's next page for EventFilterPresenter.loadMore and passes its events to
 * saveLoadMore, or reports a failed request's message to the view if it is still active.
 */
package com.jaltelin.baomingba.core.manage.filter;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

class LoadMoreCallback extends ApiSubscriber {
    
    final EventFilterPresenter presenter;

    LoadMoreCallback(EventFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The raw cast expects the service to return an EventsGenericResponse of EventItem for
        // this call.
        handleLoadMore((EventsGenericResponse) o);
    }

    public void handleLoadMore(EventsGenericResponse<EventItem> response) {
        presenter.saveLoadMore(response.getEvents());
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive())
            presenter.getActiveView().onLoadMoreError(networkResponse.getMessage());
    }
}
