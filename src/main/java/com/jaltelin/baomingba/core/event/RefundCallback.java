package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

/**
 * Result of refundSignUp. Passes the refund response or the failure message to the view, and drops
 * both when the view is absent or not showing.
 */
class RefundCallback extends ApiSubscriber<BmbRefundResponse> {
    final EventDetailPresenter presenter;

    RefundCallback(EventDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BmbRefundResponse data) {

        if (presenter.isViewShowing() && null != presenter.getActiveView()) {
            presenter.getActiveView().showRefundResult(data);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {

        if (presenter.isViewShowing() && null != presenter.getActiveView()) {
            presenter.getActiveView().showMessage(error.getMessage());
        }
    }
}
