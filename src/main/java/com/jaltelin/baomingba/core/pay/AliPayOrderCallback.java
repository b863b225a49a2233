/*
 * Passes the result of an AliPay order request to the PayPresenter's active PayView. A success
 * carrying a BmbAliPayResponse goes to showAliPayOrder, and a failure goes to showAliPayFailure
 * with the NetworkResponse.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbAliPayResponse;

class AliPayOrderCallback extends ApiSubscriber {

    final PayPresenter presenter;

    AliPayOrderCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        handleAliPayOrder((BmbAliPayResponse) data);
    }

    public void handleAliPayOrder(BmbAliPayResponse response) {
        // Both checks must pass, so a reply that arrives while the view is hidden or detached is
        // dropped without effect.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showAliPayOrder(response);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showAliPayFailure(response);
        }
    }

}
