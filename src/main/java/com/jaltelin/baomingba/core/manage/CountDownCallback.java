/*
 * Passes the payment-time reply to whichever view the presenter has active. On success it starts
 * the pay countdown, and on failure it passes the server message. Both paths do nothing when no
 * view is attached.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbCountDownResponse;

/**
 * Result of fetchPaymentLeftTime. The remaining time is passed to the view as returned, without
 * any clock-offset adjustment.
 */
class CountDownCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    CountDownCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        // The cast holds because fetchPaymentLeftTime subscribes this to the payment-time stream;
        // any other payload type would throw ClassCastException.
        handleCountDown((BmbCountDownResponse) res);
    }

    public void handleCountDown(BmbCountDownResponse response){
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().startPayCountdown(response.getLeftTime());
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().onPaymentLeftTimeFailed(response.getMessage());
        }
    }
}
