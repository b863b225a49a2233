/*
 * Refreshes the account list after a delete request returns, or reports the failure.
 * AccountManagePresenter.deleteAccounts subscribes this callback. Each outcome reaches the view
 * only while isViewShowing is true and getActiveView is non-null; otherwise it is dropped.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class AccountDeleteCallback extends ApiSubscriber<EmptyResponse> {

    final AccountManagePresenter presenter;


    AccountDeleteCallback(AccountManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        onAccountsDeleted(data);
    }

    public void onAccountsDeleted(EmptyResponse data) {
        // The response body is not read; success only triggers a fresh load, so the removed
        // account drops out of the list.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().loadAccounts();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {

        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showDeleteError(response);
        }
    }
}
