/*
 * Receives the orders that BalancePresenter.loadCachedOrders reads from the local cache, shows
 * them, and then starts the network refresh.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;

import rx.functions.Action1;

class CachedOrdersSubscriber implements Action1<List<PaymentOrder>> {
    final BalancePresenter presenter;

    CachedOrdersSubscriber(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<PaymentOrder> orders) {
        onCachedOrders(orders);
    }

    public void onCachedOrders(List<PaymentOrder> orders) {
        if (!presenter.isViewActive()) {
            return;
        }
        // An empty cache is not shown, so the loading state set in onCreateView stays up until the
        // refresh arrives; refreshOrders runs in both cases.
        if (orders.size() > 0) {
            presenter.getActiveView().setOrders(orders);
        }
        presenter.refreshOrders();
    }
}
