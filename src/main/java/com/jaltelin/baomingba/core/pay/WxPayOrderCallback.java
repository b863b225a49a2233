/*
 * Passes the result of a Wx pay order request to the PayPresenter's active PayView. On success the
 * BmbWxPayResponse is split into its order result and out trade number for showWxPayOrder. On
 * failure the response goes to showWxPayFailure.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse;

class WxPayOrderCallback extends ApiSubscriber {

    final PayPresenter presenter;

    WxPayOrderCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        handleWxPayOrder((BmbWxPayResponse) data);
    }

    public void handleWxPayOrder(BmbWxPayResponse response) {
        // Nothing is shown when the view is hidden or already gone, so late replies are dropped.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showWxPayOrder(response.getOrderResult(), response.getWxOutTradeNo());
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showWxPayFailure(response);
        }
    }

}
