/*
 * Handles a page of a single service window's messages for ServiceWindowMessagePresenter. It
 * forwards the replace flag given at construction, so the view either resets or extends its list.
 * Failures show a load error.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.MessageCenterResponse;

import java.util.List;

class WindowMessagesCallback extends ApiSubscriber<MessageCenterResponse> {
    final ServiceWindowMessagePresenter presenter;
    /**
     * Passed through as the view's refresh argument.
     */
    final boolean replace;

    WindowMessagesCallback(ServiceWindowMessagePresenter presenter2, boolean replace2) {
        this.presenter = presenter2;
        this.replace = replace2;
    }

    @Override
    public void onSuccess(MessageCenterResponse response) {
        handleMessagesResponse(response);
    }

    public void handleMessagesResponse(MessageCenterResponse response) {
        List<MessageCenterItem> items = response.getMessages();
        if (this.presenter.getActiveView() != null) {
            // Unlike the message-center callbacks, this accepts a null list: hasMore becomes false
            // and null is still passed to the view. 10 or more items gives true.
            boolean hasMore = items != null && items.size() >= 10;
            this.presenter.getActiveView().showMessages(items, this.replace, hasMore);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showLoadError(response.getMessage());
        }
    }
}
