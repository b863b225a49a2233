/*
 * Relays the result of a code check to TradePswPresenter's view, calling onVerifySuccess or
 * onVerifyFailed with the server's message.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Success is dropped unless the view is attached and showing. Failure reaches any attached view
 * along with the server's message.
 */
class VerifyCodeCallback extends ApiSubscriber<EmptyResponse> {

    /**
     * Supplies the active view and its showing state, both read only when the reply arrives, so
     * the view in effect at that moment is the one addressed.
     */
    final TradePswPresenter presenter;

    VerifyCodeCallback(TradePswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        handleSuccess(response);
    }

    /**
     * Public, so success can be delivered without going through onSuccess; the empty response has
     * no fields to pass on.
     */
    public void handleSuccess(EmptyResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onVerifySuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onVerifyFailed(networkResponse.getMessage());
        }
    }
}
