/*
 * Handles the reply to a load-more request for statistic history. On success it appends the page
 * to the presenter's active view, and on failure it passes the error message to that view. When
 * there is no active view, both results are dropped.
 */
package com.jaltelin.baomingba.core.publish.statistics.history;

import com.jaltelin.baomingba.model.event.StatisticRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class LoadMoreSubscriber extends ApiSubscriber<EventsGenericResponse<StatisticRecord>> {
    final StatisticHistoryPresenter adapter;

    LoadMoreSubscriber(StatisticHistoryPresenter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(EventsGenericResponse<StatisticRecord> data) {
        onLoadMoreSuccess(data);
    }

    public void onLoadMoreSuccess(EventsGenericResponse<StatisticRecord> data) {
        List<StatisticRecord> events = data.getEvents();
        StatisticHistoryView view = adapter.getActiveView();
        if (view != null) {
            // A page of 10 or more records, which is the presenter's page size, means more may
            // follow; for example, 10 records give true and 4 give false.
            view.appendData(events, events.size() >= 10);
        }
    }

    @Override
    public void onFail(NetworkResponse errorData) {
        StatisticHistoryView view = adapter.getActiveView();
        if (view != null) {
            view.showLoadMoreError(errorData.getMessage());
        }
    }
}
