/*
 * ApiSubscriber for a WeChat request. onSuccess casts the body to BmbWxPayResponse, and
 * onWxPayRejectLoaded hands its order result and out-trade number to showWxPayReject. Failures go
 * to showWxPayRejectFailure.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

/**
 * Passes the order result and out-trade number from the prepay response to the view.
 */
class WxPayRejectCallback extends ApiSubscriber {

    /**
     * Read only inside the callbacks, so the guard tests the view active when the response
     * arrives.
     */
    final PayPresenter presenter;

    WxPayRejectCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // Unchecked cast: any other response type throws ClassCastException.
        this.onWxPayRejectLoaded((com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse) response);
    }

    /**
     * The getters run only after the guard, so a null response throws only while a view is
     * showing.
     */
    public void onWxPayRejectLoaded(com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse bmbWxPayResponse) {
        // The result is dropped if the view is hidden or detached, and nothing retries it.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showWxPayReject(bmbWxPayResponse.getOrderResult(),
                    bmbWxPayResponse.getWxOutTradeNo());
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // The NetworkResponse reaches the view as is.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showWxPayRejectFailure(networkResponse);
        }
    }
}
