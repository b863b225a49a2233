/*
 * ApiSubscriber for an Alipay request whose success and failure go to showAliPayReject and
 * showAliPayRejectFailure on the presenter's active view.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbAliPayResponse;

/**
 * Forwards the Alipay result response or its failure to the view. Results are dropped when no view
 * is showing or the active view is null.
 */
class AliPayRejectCallback extends ApiSubscriber {

    /**
     * The presenter is only checked when a callback runs, so the guard sees the view active when
     * the response arrives.
     */
    final PayPresenter presenter;

    AliPayRejectCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a BmbAliPayResponse, otherwise the cast throws.
        handleAliPayReject((BmbAliPayResponse) data);
    }

    /**
     * Public, so a caller with a typed response can call it directly, skipping the cast in
     * onSuccess.
     */
    public void handleAliPayReject(BmbAliPayResponse response) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showAliPayReject(response);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Failures get the same view guard, and the raw NetworkResponse goes through unchanged.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showAliPayRejectFailure(response);
        }
    }

}
