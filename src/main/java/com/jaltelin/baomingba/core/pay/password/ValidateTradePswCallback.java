/*
 * Receives the result of the set-password request and forwards it to the presenter's view. Success
 * reaches the view only while a view is attached and showing; failure passes the response message
 * to any attached view.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * 新密码创建回调类
 */
class ValidateTradePswCallback extends ApiSubscriber<EmptyResponse> {

    final ValidateTradePswPresenter presenter;

    ValidateTradePswCallback(ValidateTradePswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        handleSuccess(response);
    }

    public void handleSuccess(EmptyResponse response) {
        // Both checks must pass, so a success that arrives while the view is not showing is
        // dropped.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onValidateSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // Failure, unlike success, does not require the view to be showing.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onValidateFailed(networkResponse.getMessage());
        }
    }
}
