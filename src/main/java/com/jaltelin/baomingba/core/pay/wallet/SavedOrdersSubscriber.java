/*
 * Receives the list that PaymentOrderManager.saveOrders returns after a refresh and replaces the
 * view's rows with it.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;

import rx.functions.Action1;

class SavedOrdersSubscriber implements Action1<List<PaymentOrder>> {
    final BalancePresenter presenter;

    SavedOrdersSubscriber(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<PaymentOrder> savedOrders) {
        onSavedOrders(savedOrders);
    }

    public void onSavedOrders(List<PaymentOrder> savedOrders) {
        if (!presenter.isViewActive()) {
            return;
        }
        // hasMore is true when at least 20 rows came back: 20 saved rows turn on load-more and 12
        // do not.
        presenter.getActiveView().replaceOrders(savedOrders, savedOrders.size() >= 20);
    }
}
