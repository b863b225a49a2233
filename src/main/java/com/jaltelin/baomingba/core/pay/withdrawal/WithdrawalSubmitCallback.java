/*
 * Routes the submitWithdrawal outcome to the WithdrawalPresenter's active view. Success calls
 * onSubmitSuccess, and failure calls showError with the whole NetworkResponse.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Handles the result of submitWithdrawal. A response that arrives while getActiveView returns null
 * is dropped.
 */
class WithdrawalSubmitCallback extends ApiSubscriber<EmptyResponse> {
    final WithdrawalPresenter presenter;

    WithdrawalSubmitCallback(WithdrawalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        // The EmptyResponse carries nothing that is used; onWithdrawalSubmitted ignores it.
        onWithdrawalSubmitted(data);
    }

    public void onWithdrawalSubmitted(EmptyResponse data) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSubmitSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // showError receives the full response rather than only its message, so the view decides
        // what to display.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showError(response);
        }
    }
}
