package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Unlike the verify callbacks, success reaches any attached view, whether or not it is showing.
 * Failure passes on the server's message.
 */
class ResetPasswordCallback extends ApiSubscriber<EmptyResponse> {

    final TradePswPresenter presenter;

    ResetPasswordCallback(TradePswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        handleSuccess(response);
    }

    public void handleSuccess(EmptyResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onResetSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onResetFailed(networkResponse.getMessage());
        }
    }
}
