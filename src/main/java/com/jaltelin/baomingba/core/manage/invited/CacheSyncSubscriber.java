/*
 * Receives the list the cache returns after a refreshed page has been synced into it. While the
 * view is active, it stores that list as the presenter's current events and shows it.
 */
package com.jaltelin.baomingba.core.manage.invited;

import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

import rx.functions.Action1;

class CacheSyncSubscriber implements Action1<List<InvitedEventItem>> {

    final InvitedEventPresenter presenter;

    CacheSyncSubscriber(InvitedEventPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<InvitedEventItem> data) {
        onCacheSynced(data);
    }

    public void onCacheSynced(List<InvitedEventItem> data) {
        if (presenter.isViewActive()) {
            DebugLog.logDebug("Invited", "synced cache");
            // A full page is 10 items, the size the presenter requests: 10 items means more may
            // exist, while 7 means paging has ended.
            boolean hasMore = data.size() >= 10;
            // loadMore takes its anchor from the last item stored here, and this assignment
            // happens only while the view is active.
            presenter.events = data;
            presenter.getActiveView().showEvents(data, hasMore);
        }
    }
}
