/*
 * ApiSubscriber for a WeChat request. onSuccess casts the body and passes its fields to
 * showWxPayCancel, and onFail passes the error to showWxPayCancelFailure.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse;

/**
 * Forwards the WeChat query to the view, split into its order result and out-trade number. Results
 * are dropped when no view is showing.
 */
class WxPayCancelCallback extends ApiSubscriber {

    /**
     * Read only inside the callbacks, so the guard sees the view active when the response arrives.
     */
    final PayPresenter presenter;

    WxPayCancelCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a BmbWxPayResponse, otherwise the cast throws.
        handleWxPayCancel((BmbWxPayResponse) data);
    }

    /**
     * The getters run only after the guard passes, so a null response throws only while a view is
     * showing.
     */
    public void handleWxPayCancel(BmbWxPayResponse response) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showWxPayCancel(response.getOrderResult(), response.getWxOutTradeNo());
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // The raw NetworkResponse goes to the view unchanged.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showWxPayCancelFailure(response);
        }
    }

}
