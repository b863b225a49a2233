/*
 * Handles the reply to a refresh of the statistic history. On success it replaces the list shown
 * by the presenter's active view, and on failure it reports the error message to that view. When
 * there is no active view, both results are dropped.
 */
package com.jaltelin.baomingba.core.publish.statistics.history;

import com.jaltelin.baomingba.model.event.StatisticRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class RefreshSubscriber extends ApiSubscriber<EventsGenericResponse<StatisticRecord>> {
    final StatisticHistoryPresenter presenter;

    RefreshSubscriber(StatisticHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EventsGenericResponse<StatisticRecord> data) {
        onRefreshSuccess(data);
    }

    public void onRefreshSuccess(EventsGenericResponse<StatisticRecord> data) {
        List<StatisticRecord> events = data.getEvents();
        StatisticHistoryView view = presenter.getActiveView();
        if (view != null) {
            // The flag is true for a full page of at least 10 records; the fragment's showRecords
            // computes the same size test itself.
            view.showRecords(events, events.size() >= 10);
        }
    }

    @Override
    public void onFail(NetworkResponse errorData) {
        StatisticHistoryView view = presenter.getActiveView();
        if (view != null) {
            view.showRefreshError(errorData.getMessage());
        }
    }
}
