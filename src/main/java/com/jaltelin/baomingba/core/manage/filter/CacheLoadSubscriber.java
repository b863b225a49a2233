/*
 * Handles the cached event list for the presenter's role once it reaches the main thread. A
 * non-empty cache is shown right away. An empty one leaves the presenter's list untouched. In both
 * cases a network refresh always follows.
 */
package com.jaltelin.baomingba.core.manage.filter;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

import rx.functions.Action1;

class CacheLoadSubscriber implements Action1<List<EventItem>> {
    
    final EventFilterPresenter presenter;

    CacheLoadSubscriber(EventFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<EventItem> maybeEvents) {
        onCacheLoaded(maybeEvents);
    }

    public void onCacheLoaded(List<EventItem> maybeEvents) {
        if (maybeEvents.size() > 0) {
            DebugLog.logDebug("Filter", "Filter presenter cache loaded");
            presenter.events = maybeEvents;
            if (presenter.getActiveView() != null)
                presenter.getActiveView().onRefreshed(presenter.events);
        }
        presenter.refreshEvents();
    }
}
