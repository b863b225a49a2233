/*
 * Reports the outcome of a WeChat withdrawal request. Success calls onApplySuccess on the view,
 * and failure calls showLoadError with the response; the body of a successful response is not
 * read.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Handles the result of submitWithdrawalByWx. Both outcomes are dropped when getActiveView
 * returns null.
 */
class WithdrawalApplyCallback extends ApiSubscriber<EmptyResponse> {
    final WithdrawalPresenter presenter;

    WithdrawalApplyCallback(WithdrawalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        onApplySuccess(data);
    }

    public void onApplySuccess(EmptyResponse data) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onApplySuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showLoadError(response);
        }
    }
}
