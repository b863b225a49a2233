/*
 * Subscriber for deleting one message-center entry. It keeps the presenter and the message id. On
 * success it tells the view which id to remove, and on failure it shows the server's message, both
 * only while a view is active.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Reports a message deletion. The id is kept here because the response body is empty.
 */
class MessageCenterDeleteCallback extends ApiSubscriber<EmptyResponse> {
    /**
     * Must be the same id the delete request was sent with, since the view is told to remove
     * whichever id is stored here.
     */
    final int messageId;
    final MessageCenterPresenter presenter;

    MessageCenterDeleteCallback(MessageCenterPresenter presenter2, int messageId2) {
        this.presenter = presenter2;
        this.messageId = messageId2;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        handleDeleteResponse(response);
    }

    public void handleDeleteResponse(EmptyResponse response) {
        // With no active view, the server deletion still succeeded but the list is not updated.
        if (this.presenter.getActiveView() != null) {
            ((MessageCenterView) this.presenter.getActiveView()).onMessageRemoved(this.messageId);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // The cast relies on the presenter's view being a MessageCenterView; any other view type
        // would throw ClassCastException.
        if (this.presenter.getActiveView() != null) {
            ((MessageCenterView) this.presenter.getActiveView()).showDeleteError(response.getMessage());
        }
    }
}
