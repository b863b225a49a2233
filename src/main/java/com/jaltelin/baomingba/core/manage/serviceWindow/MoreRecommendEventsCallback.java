/*
 * Handles a further page of recommended events for EventRecommendPresenter. Items are appended to
 * the active view and then saved through recommendRepo.saveMoreEvents. Failures show a load-more
 * error.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.data.db.schema.ServiceRecommendEventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class MoreRecommendEventsCallback extends ApiSubscriber<EventsGenericResponse<ServiceRecommendEventItem>> {
    final EventRecommendPresenter presenter;

    MoreRecommendEventsCallback(EventRecommendPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onSuccess(EventsGenericResponse<ServiceRecommendEventItem> response) {
        handleMoreEventsResponse(response);
    }

    public void handleMoreEventsResponse(EventsGenericResponse<ServiceRecommendEventItem> response) {
        List<ServiceRecommendEventItem> items = response.getEvents();
        // 10 or more items means more may follow. For example, 7 items ends paging.
        boolean hasMore = items.size() >= 10;
        if (this.presenter.isViewActive()) {
            this.presenter.getActiveView().appendEvents(items, hasMore);
        }
        // The save runs even with no active view, so the repository still gets the page if the
        // screen has closed.
        this.presenter.recommendRepo.saveMoreEvents(items);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (this.presenter.isViewActive()) {
            this.presenter.getActiveView().showMoreError(response.getMessage());
        }
    }
}
