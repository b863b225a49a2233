/*
 * Finishes a page load after the new items are saved: appends them to the presenter's list and
 * index, updates hasMore and hands the whole list to the view.
 */
package com.jaltelin.baomingba.core.manage.filter;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

import rx.functions.Action1;

class LoadMoreSubscriber implements Action1<List<EventItem>> {
    
    final EventFilterPresenter presenter;
    
    LoadMoreSubscriber(EventFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<EventItem> events) {
        handleLoadMoreResult(events);
    }

    public void handleLoadMoreResult(List<EventItem> events) {
        DebugLog.logDebug("Filter", "Filter presenter loadmore returned");
        // A full page of 10, the size loadMore requests, means more may follow; 10 items give
        // true, 6 give false.
        presenter.hasMore = events.size() >= 10; // limit is 10

        presenter.events.addAll(events);
        for (EventItem item : events)
            presenter.eventsById.put(item.getEventId(), item);

        if (presenter.isViewActive())
            presenter.getActiveView().onLoadMoreCompleted(presenter.events, presenter.hasMore);
    }
}
