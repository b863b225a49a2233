/*
 * Receives the cached message list loaded by MessageCenterPresenter.loadCachedMessages and decides
 * whether to go to the server as well. Cached messages are shown at once. When the cache is empty,
 * or a server load was asked for, the view shows its empty state and the presenter's loadMessages
 * fetches the first page.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;

import java.util.List;

import rx.functions.Action1;

class CachedMessagesCallback implements Action1<List<MessageCenterItem>> {
    final boolean forceLoad;
    final MessageCenterPresenter presenter;
    final boolean refresh;

    /**
     * The second argument is stored in forceLoad and the third in refresh; the presenter passes
     * loadFromServer then refresh in that order.
     */
    CachedMessagesCallback(MessageCenterPresenter presenter2, boolean refresh2, boolean forceLoad2) {
        this.presenter = presenter2;
        this.forceLoad = refresh2;
        this.refresh = forceLoad2;
    }

    @Override
    public void call(List<MessageCenterItem> messages) {
        handleCachedMessages(messages);
    }

    public void handleCachedMessages(List<MessageCenterItem> messages) {
        if (messages.size() > 0 && this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showMessages(messages, true, false);
        }
        // Example: an empty cache loads from the server even with forceLoad false. Three cached
        // messages with forceLoad true are shown first, then the empty state is shown and a load
        // starts.
        if (messages.size() == 0 || this.forceLoad) {
            if (this.presenter.getActiveView() != null) {
                this.presenter.getActiveView().showEmptyState();
            }
            this.presenter.loadMessages(this.refresh);
        }
    }
}
