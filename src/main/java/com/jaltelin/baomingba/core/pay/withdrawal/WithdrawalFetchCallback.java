/*
 * Handles the response of loadAccountStatus. Success hands the empty response to showEmptyResult,
 * and failure passes the response to showSubmitError. Both are skipped when getActiveView returns
 * null; isViewShowing is not consulted.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class WithdrawalFetchCallback extends ApiSubscriber<EmptyResponse> {
    final WithdrawalPresenter presenter;

    WithdrawalFetchCallback(WithdrawalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        showEmptyResult(data);
    }

    public void showEmptyResult(EmptyResponse data) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showEmptyResult(data);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showSubmitError(response);
        }
    }
}
