/*
 * Handles the reply to GoodsPayPresenter.requestWxPay by casting it to BmbWxPayResponse. It then
 * passes the order result and WeChat out trade number to the view's showWxPay.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse;

class WxPayCallback extends ApiSubscriber {

    final GoodsPayPresenter presenter;

    WxPayCallback(GoodsPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object bmbNetworkResponse) {
        BmbWxPayResponse response = (BmbWxPayResponse) bmbNetworkResponse;
        handleWxPay(response);
    }

    public void handleWxPay(BmbWxPayResponse response) {
        // Success and failure both reach the view only while it is attached and showing. Otherwise
        // they are dropped, with no retry.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showWxPay(response.getOrderResult(), response.getWxOutTradeNo());
        }
    }

    @Override
    public void onFail(NetworkResponse bmbUnifyErrorResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showPayError(bmbUnifyErrorResponse);
        }
    }
}
