/*
 * Handles the reply to GoodsPayPresenter.queryPayResult by casting it to BmbPayResultResponse and
 * passing it to the view's showPayResult.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;

class PayResultCallback extends ApiSubscriber {

    final GoodsPayPresenter presenter;

    PayResultCallback(GoodsPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object bmbNetworkResponse) {
        // A success value of any other type makes this cast throw ClassCastException.
        BmbPayResultResponse response = (BmbPayResultResponse) bmbNetworkResponse;
        handlePayResult(response);
    }

    public void handlePayResult(BmbPayResultResponse response) {
        // Both the result and the error reach the view only while it is attached and showing.
        // Otherwise they are dropped.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showPayResult(response);
        }
    }


    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showQueryError(networkResponse);
        }
    }
}
