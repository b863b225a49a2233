/*
 * Receives the invited-event list read from the local cache on the main thread and passes it to
 * the presenter, which shows it if the view is active and then starts a network refresh.
 */
package com.jaltelin.baomingba.core.manage.invited;

import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;

import java.util.List;

import rx.functions.Action1;

class CacheLoadSubscriber implements Action1<List<InvitedEventItem>> {

    final InvitedEventPresenter presenter;

    CacheLoadSubscriber(InvitedEventPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<InvitedEventItem> data) {
        onCacheLoaded(data);
    }

    public void onCacheLoaded(List<InvitedEventItem> data) {
        presenter.renderCache(data);
    }
}
