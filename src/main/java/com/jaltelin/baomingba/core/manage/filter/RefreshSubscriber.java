/*
 * Applies a saved refresh result: the received list replaces the presenter's list, the id index is
 * rebuilt from it, and the view gets the list with hasMore.
 */
package com.jaltelin.baomingba.core.manage.filter;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

import rx.functions.Action1;

class RefreshSubscriber implements Action1<List<EventItem>> {
    
    final EventFilterPresenter presenter;
    final int pageSize;

    RefreshSubscriber(EventFilterPresenter presenter, int pageSize) {
        this.presenter = presenter;
        this.pageSize = pageSize;
    }

    @Override
    public void call(List<EventItem> refreshedItems) {
        handleRefreshed(refreshedItems);
    }

    public void handleRefreshed(List<EventItem> refreshedItems) {
        DebugLog.logDebug("Filter", "Filter presenter data refreshed");
        // hasMore is true when at least pageSize items came back; with pageSize 15, 15 items give
        // true and 10 give false.
        presenter.hasMore = refreshedItems.size() >= pageSize;
        presenter.events = refreshedItems;
        // The index is cleared before refilling so ids from the old list do not linger.
        presenter.eventsById.clear();

        for (EventItem item : refreshedItems)
            presenter.eventsById.put(item.getEventId(), item);

        if (presenter.getActiveView() != null)
            presenter.getActiveView().onRefreshedWithMore(presenter.events, presenter.hasMore);
    }
}
