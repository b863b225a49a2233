/*
 * Handles the first or refreshed page of recommended events for EventRecommendPresenter. The
 * active view replaces its list, and the items are then saved through
 * recommendRepo.saveRefreshedEvents. Failures show a load error.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.data.db.schema.ServiceRecommendEventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class RecommendEventsCallback extends ApiSubscriber<EventsGenericResponse<ServiceRecommendEventItem>> {
    final EventRecommendPresenter presenter;

    RecommendEventsCallback(EventRecommendPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onSuccess(EventsGenericResponse<ServiceRecommendEventItem> response) {
        handleEventsResponse(response);
    }

    public void handleEventsResponse(EventsGenericResponse<ServiceRecommendEventItem> response) {
        List<ServiceRecommendEventItem> items = response.getEvents();
        // Same threshold as the load-more path: 10 or more items allows paging, so 12 items gives
        // true.
        boolean hasMore = items.size() >= 10;
        if (this.presenter.isViewActive()) {
            // clean is passed as true, which marks this as a replacement rather than the append
            // done by MoreRecommendEventsCallback.
            this.presenter.getActiveView().showEvents(items, hasMore, true);
        }
        this.presenter.recommendRepo.saveRefreshedEvents(items);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (this.presenter.isViewActive()) {
            this.presenter.getActiveView().showLoadError(response.getMessage());
        }
    }
}
