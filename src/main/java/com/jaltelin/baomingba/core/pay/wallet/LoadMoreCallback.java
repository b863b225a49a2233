/*
 * Handles the response to BalancePresenter.loadMoreOrders. It appends the returned page to the
 * list when the view is still present and showing, and reports a failure through onLoadError.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import com.jaltelin.baomingba.data.db.schema.PaymentOrder;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BalanceDetailResponse;

import java.util.List;

class LoadMoreCallback extends ApiSubscriber<BalanceDetailResponse> {
    final BalancePresenter presenter;

    LoadMoreCallback(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BalanceDetailResponse response) {
        handleLoadMore(response);
    }

    public void handleLoadMore(BalanceDetailResponse response) {
        List<PaymentOrder> orders = response.getPaymentFlows();
        if (null != presenter.getActiveView() && presenter.isViewShowing()) {
            // A full page of 20 means more rows may follow: 20 rows gives hasMore true and 7 gives
            // false. The threshold matches the page size the presenter requests.
            presenter.getActiveView().appendOrders(orders, orders.size() >= 20);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onLoadError(error.getMessage());
        }
    }
}
