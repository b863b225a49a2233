/*
 * Handles the detail response for a single pushed message requested by
 * MessageCenterPresenter.onEvent. A non-null message is shown in the active view and then saved to
 * the presenter's unread cache. Failures are ignored.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.SingleMessageResponse;

class FetchMessageCallback extends ApiSubscriber<SingleMessageResponse> {
    final MessageCenterPresenter presenter;

    FetchMessageCallback(MessageCenterPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onSuccess(SingleMessageResponse response) {
        handleMessageResponse(response);
    }

    public void handleMessageResponse(SingleMessageResponse response) {
        MessageCenterItem item = response.getMessage();
        // The save only runs while a view is active, so a response that arrives after the view is
        // gone is neither shown nor cached.
        if (item != null && this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showMessage(item);
            this.presenter.cache.saveMessage(item);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
    }
}
