/*
 * Relays the result of an SMS code send request to the view held by TradePswPresenter, calling
 * onCodeSent on success or onCodeSendFailed with the server's message.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Unlike the verify callbacks, success reaches any attached view, whether or not it is showing.
 * Failure passes on the server's message.
 */
class SmsCodeSendCallback extends ApiSubscriber<EmptyResponse> {

    /**
     * Supplies the active view, which is looked up again at each reply, so a view detached after
     * the request started receives nothing.
     */
    final TradePswPresenter presenter;

    SmsCodeSendCallback(TradePswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        handleSuccess(response);
    }

    /**
     * Public, so the success path can be driven without onSuccess; the empty response carries
     * nothing to forward.
     */
    public void handleSuccess(EmptyResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onCodeSent();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onCodeSendFailed(networkResponse.getMessage());
        }
    }
}
