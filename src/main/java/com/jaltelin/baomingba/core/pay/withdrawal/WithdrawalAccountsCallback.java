/*
 * Passes the result of WithdrawalPresenter.loadWithdrawalAccounts to the withdrawal view: the
 * accounts on success, or the failure message as text otherwise. Unlike AccountListCallback, it
 * checks only that getActiveView is non-null and does not consult isViewShowing.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.WithdrawalAccountsResponse;

class WithdrawalAccountsCallback extends ApiSubscriber<WithdrawalAccountsResponse> {
    final WithdrawalPresenter presenter;

    WithdrawalAccountsCallback(WithdrawalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(WithdrawalAccountsResponse data) {
        showAccounts(data);
    }

    public void showAccounts(WithdrawalAccountsResponse data) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showAccounts(data);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {

        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showMessage(response.getMessage());
        }
    }
}
