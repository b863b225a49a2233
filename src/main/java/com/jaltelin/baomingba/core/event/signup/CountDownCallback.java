/*
 * Passes the remaining payment time, fetched by SignUpListPresenter.loadCountDown, to the active
 * view so it can start a countdown.
 */
package com.jaltelin.baomingba.core.event.signup;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbCountDownResponse;

class CountDownCallback extends ApiSubscriber<BmbCountDownResponse> {
    final SignUpListPresenter presenter;

    CountDownCallback(SignUpListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BmbCountDownResponse bmbCountDownResponse) {
        handleResponse(bmbCountDownResponse);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Unlike success, an error reaches any attached view, even one that is not showing.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showPayCountdownError(response);
        }
    }

    public void handleResponse(BmbCountDownResponse response) {
        // The left time goes to the view exactly as the response returns it; nothing here converts
        // it.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().startPayCountdown(response.getLeftTime());
        }
    }

}
