/*
 * Carries the outcome of MessageCenterPresenter.refundMessage back to the active view, and pairs
 * success or failure with the message that started the request.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

class RefundRequestCallback extends ApiSubscriber<BmbRefundResponse> {
    /**
     * The message that started the refund, handed to the view with whichever result arrives.
     */
    final MessageCenterItem message;
    final MessageCenterPresenter presenter;

    RefundRequestCallback(MessageCenterPresenter presenter2, MessageCenterItem item) {
        this.presenter = presenter2;
        this.message = item;
    }

    @Override
    public void onSuccess(BmbRefundResponse response) {
        handleRefundResponse(response);
    }

    public void handleRefundResponse(BmbRefundResponse response) {
        // A null response counts as nothing to report: neither success nor failure reaches the
        // view.
        if (this.presenter.getActiveView() != null && response != null) {
            this.presenter.getActiveView().onRefundSucceeded(response, this.message);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().onRefundFailed(response, this.message);
        }
    }
}
