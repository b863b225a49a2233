/*
 * Handles the next page of message-center messages requested by
 * MessageCenterPresenter.loadMessagesAfter. Items are appended to the active view with a
 * more-pages flag and then passed to the cache's replaceMessages on an IO thread. A failure shows
 * a refresh error.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.MessageCenterResponse;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LoadMoreMessagesCallback extends ApiSubscriber<MessageCenterResponse> {
    final MessageCenterPresenter presenter;

    LoadMoreMessagesCallback(MessageCenterPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onSuccess(MessageCenterResponse response) {
        handleLoadMoreResponse(response);
    }

    public void handleLoadMoreResponse(MessageCenterResponse response) {
        List<MessageCenterItem> messages = response.getMessages();
        if (this.presenter.getActiveView() != null) {
            // 10 is the page size the presenter requests: a full page of 10 reports more, while 9
            // or fewer ends paging.
            boolean hasMore = messages.size() >= 10;
            this.presenter.getActiveView().appendMessages(messages, hasMore);
        }
        // The cache write runs even when no view is active, so the page is stored after the screen
        // has closed.
        this.presenter.cache.replaceMessages(messages).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Load-more failures go through showRefreshError, not showLoadError.
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showRefreshError(response.getMessage());
        }
    }
}
