/*
 * Handles the result of one event's message request for EventMessagePresenter, forwarding the
 * messages or the error text to the view only while that view is active.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.MessageListResponse;

class MessageListCallback extends ApiSubscriber {
    final EventMessagePresenter presenter;
    final String eventId;

    MessageListCallback(EventMessagePresenter presenter, String eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the success payload is a MessageListResponse.
        onMessagesLoaded((MessageListResponse) response);
    }

    public void onMessagesLoaded(MessageListResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showMessages(response.getMsgs());
        }
        // Runs even when the view is gone, so the event item is stored after every successful
        // load.
        presenter.dataManager.storeEventItem(eventId);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showError(response.getMessage());
        }
    }
}
