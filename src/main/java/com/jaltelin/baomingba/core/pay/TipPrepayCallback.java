/*
 * Receives the Wx tip order created by PayPresenter.loadWxTipOrder and hands its order result and
 * out trade number to showWxPayTip, or the failure to showWxPayTipFailure, only while the view is
 * showing.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

class TipPrepayCallback extends ApiSubscriber {

    final PayPresenter presenter;

    TipPrepayCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        this.onTipPrepayLoaded((com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse) response);
    }

    public void onTipPrepayLoaded(com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse bmbWxPayResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            // Only the two getters' values reach the view, not the response object itself, unlike
            // the Alipay tip path, which forwards the whole response.
            presenter.getActiveView().showWxPayTip(bmbWxPayResponse.getOrderResult(),
                    bmbWxPayResponse.getWxOutTradeNo());
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showWxPayTipFailure(networkResponse);
        }
    }
}
