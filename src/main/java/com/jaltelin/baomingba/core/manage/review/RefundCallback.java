/*
 * Delivers a refund request's result to the presenter's active view, showing the refund on success
 * or the error response on failure.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

class RefundCallback extends ApiSubscriber<BmbRefundResponse> {
    final ReviewPresenter presenter;

    RefundCallback(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BmbRefundResponse response) {
        handleRefund(response);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Both paths drop the result silently when the view is hidden or missing, so nothing is
        // shown after the screen closes.
        if (!presenter.isViewShowing() || presenter.getActiveView() == null) {
            return;
        }
        presenter.getActiveView().showRefundError(response);
    }

    public void handleRefund(BmbRefundResponse response) {
        if (!presenter.isViewShowing() || presenter.getActiveView() == null) {
            return;
        }
        presenter.getActiveView().showRefund(response);
    }
}
