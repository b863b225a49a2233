/*
 * Callbacks the presenter uses to push list states to its screen: a cached list, a refreshed list
 * with paging state, appended pages, local changes, and messages for failed refresh or paging.
 */
package com.jaltelin.baomingba.core.manage.filter;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.List;

public interface EventFilterView extends BaseView {

    void onRefreshed(List<EventItem> items);

    void onRefreshedWithMore(List<EventItem> items, boolean hasMore);

    void onRefreshError(String message);

    void onLoadMoreCompleted(List<EventItem> items, boolean hasMore);

    void onLoadMoreError(String message);

    void onEventsUpdated(List<EventItem> events);
}
