/*
 * Reports the outcome of SignUpListPresenter.refundSignUp to the active view: the full refund
 * response on success, or the server's message as a retry prompt on failure.
 */
package com.jaltelin.baomingba.core.event.signup;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

class RefundCallback extends ApiSubscriber<BmbRefundResponse> {
    final SignUpListPresenter presenter;

    RefundCallback(SignUpListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BmbRefundResponse refundResponse) {
        handleResponse(refundResponse);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Both outcomes are dropped unless a view is attached and showing.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showRetryMessage(response.getMessage());
        }
    }

    public void handleResponse(BmbRefundResponse response) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showRefundResult(response);
        }
    }

}
