/*
 * Handles a single-message response for ServiceWindowMessagePresenter and shows the message when
 * the message and an active view both exist.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.SingleMessageResponse;

class FetchWindowMessageCallback extends ApiSubscriber<SingleMessageResponse> {
    final ServiceWindowMessagePresenter presenter;

    FetchWindowMessageCallback(ServiceWindowMessagePresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onSuccess(SingleMessageResponse response) {
        handleMessageResponse(response);
    }

    public void handleMessageResponse(SingleMessageResponse response) {
        MessageCenterItem item = response.getMessage();
        // Unlike FetchMessageCallback, this writes nothing to a cache.
        if (item != null && this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showMessage(item);
        }
    }

    /**
     * Failures are dropped, so the view gets no error callback.
     */
    @Override
    public void onFail(NetworkResponse response) {
    }
}
