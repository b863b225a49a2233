/*
 * Delivers the result of the old-password check to the presenter's view. Success is passed on only
 * when a view is attached and showing. Failure passes the server message to any attached view,
 * whether or not it is showing.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * 旧密码检查回调类
 */
class VerifyTradePswCallback extends ApiSubscriber<EmptyResponse> {

    final VerifyTradePswPresenter presenter;

    VerifyTradePswCallback(VerifyTradePswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        handleSuccess(response);
    }

    public void handleSuccess(EmptyResponse response) {
        // A success that arrives while the view is not showing is dropped.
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
