/*
 * ApiSubscriber for a WeChat request. onSuccess casts the body to BmbWxPayResponse, and
 * onWxPayRefundLoaded hands two of its fields to showWxPayRefund. Failures go to
 * showWxPayRefundFailure.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

/**
 * Passes the order result and out-trade number from the order response to the view.
 */
class WxPayRefundCallback extends ApiSubscriber {

    /**
     * Read only inside the callbacks, so the view checked is the one active when the response
     * arrives, not when the call was made.
     */
    final PayPresenter presenter;

    WxPayRefundCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // Unchecked cast: any other response type throws ClassCastException.
        this.onWxPayRefundLoaded((com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse) obj);
    }

    /**
     * The getters run only inside the guard, so a null response fails only while a view is
     * showing.
     */
    public void onWxPayRefundLoaded(com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse bmbWxPayResponse) {
        // The result is dropped if the view is hidden or detached, and nothing retries it.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showWxPayRefund(bmbWxPayResponse.getOrderResult(),
                    bmbWxPayResponse.getWxOutTradeNo());
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // The NetworkResponse is passed to the view unchanged.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showWxPayRefundFailure(networkResponse);
        }
    }
}
