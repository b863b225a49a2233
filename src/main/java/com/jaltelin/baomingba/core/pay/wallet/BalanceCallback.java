/*
 * Receives the cash-balance response that WalletPresenter.loadBalance subscribes it to, and passes
 * the balance value or the failure message to the presenter's active view. Both paths first check
 * for a null active view, so a result that arrives after the view has detached is dropped.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbBalanceResponse;

class BalanceCallback extends ApiSubscriber<BmbBalanceResponse> {
    final WalletPresenter presenter;

    BalanceCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BmbBalanceResponse response) {
        handleBalance(response);
    }

    public void handleBalance(BmbBalanceResponse response) {
        long balance = response.getBalance();
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onBalanceLoaded(balance);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onBalanceError(error.getMessage());
        }
    }
}
