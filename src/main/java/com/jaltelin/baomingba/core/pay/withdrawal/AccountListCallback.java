/*
 * Passes the result of AccountManagePresenter.loadAccounts to the view: the account list on
 * success, or the failure response otherwise. Either result is dropped when isViewShowing is false
 * or getActiveView returns null, which covers a request that finishes after the screen is gone.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.WithdrawalAccountsResponse;

class AccountListCallback extends ApiSubscriber<WithdrawalAccountsResponse> {

    final AccountManagePresenter presenter;

    AccountListCallback(AccountManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(WithdrawalAccountsResponse data) {

        onAccountsLoaded(data);
    }

    public void onAccountsLoaded(WithdrawalAccountsResponse data) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showAccounts(data);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showLoadError(response);
        }
    }
}
