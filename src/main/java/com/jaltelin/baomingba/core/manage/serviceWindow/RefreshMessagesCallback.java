/*
 * Handles the first page of message-center messages from MessageCenterPresenter.loadMessages. The
 * active view's list is replaced and the page is saved to the unread cache on an IO thread. A
 * failure shows a load error.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.MessageCenterResponse;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RefreshMessagesCallback extends ApiSubscriber<MessageCenterResponse> {
    final MessageCenterPresenter presenter;

    RefreshMessagesCallback(MessageCenterPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onSuccess(MessageCenterResponse response) {
        handleRefreshResponse(response);
    }

    public void handleRefreshResponse(MessageCenterResponse response) {
        List<MessageCenterItem> messages = response.getMessages();
        if (this.presenter.getActiveView() != null) {
            // 10 is the requested page size: a full page signals more, while 4 items ends paging.
            boolean hasMore = messages.size() >= 10;
            // isRefresh true marks server data. The cached display passes false.
            this.presenter.getActiveView().showMessages(messages, hasMore, true);
        }
        // This path calls saveMessages, while load-more calls replaceMessages. The write runs even
        // when no view is active.
        this.presenter.cache.saveMessages(messages).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showLoadError(response.getMessage());
        }
    }
}
