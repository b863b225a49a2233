/*
 * Handles the first-page response from BalancePresenter.refreshOrders. On success it does not
 * touch the view; it hands the orders to saveOrders, so the view shows them only after
 * SavedOrdersSubscriber receives the saved list.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BalanceDetailResponse;

class RefreshCallback extends ApiSubscriber<BalanceDetailResponse> {
    final BalancePresenter presenter;

    RefreshCallback(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BalanceDetailResponse response) {
        handleRefresh(response);
    }

    public void handleRefresh(BalanceDetailResponse response) {
        if (null != presenter.getActiveView() && presenter.isViewShowing()) {
            presenter.saveOrders(response.getPaymentFlows());
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // A failure reaches the view even when the view is not showing, while the success path
        // also checks isViewShowing.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onLoadError(error.getMessage());
        }
    }
}
