package com.jaltelin.baomingba.core.publish.statistics.history;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.event.StatisticRecord;

import java.util.List;

/**
 * Callbacks used by the subscribers: showRecords replaces the list after a refresh, and appendData
 * adds a page after a load-more.
 */
public interface StatisticHistoryView extends BaseView {
    void appendData(List<StatisticRecord> records, boolean maybeMore);

    void showRecords(List<StatisticRecord> records, boolean maybeMore);

    void showRefreshError(String message);

    void showLoadMoreError(String message);
}
