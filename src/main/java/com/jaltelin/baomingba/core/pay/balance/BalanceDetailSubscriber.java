/*
 * Typed ApiSubscriber for the balance order list. It writes into the fragment's adapter and
 * switches the fragment between its data and error states.
 */
package com.jaltelin.baomingba.core.pay.balance;

import com.jaltelin.baomingba.data.db.schema.PaymentOrder;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.PaymentOrdersResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the balance list with the whole order list from one fetch; there is no further page.
 */
class BalanceDetailSubscriber extends ApiSubscriber<PaymentOrdersResponse> {

    /**
     * Fragment fields adapter, showData and showError are used directly, so this subscriber lives
     * in the same package.
     */
    final BalanceDetailActivity.BalanceDetailFragment fragment;

    BalanceDetailSubscriber(BalanceDetailActivity.BalanceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PaymentOrdersResponse response) {
        // A response that arrives after the fragment has left its activity is dropped without
        // touching views.
        if (fragment.getActivity() == null) {
            return;
        }
        List<PaymentOrder> orders = response.getPaymentOrders();
        // A missing order list becomes an empty list, so resetData always gets a non-null list.
        fragment.adapter.resetData(orders != null ? orders : new ArrayList<PaymentOrder>());
        fragment.adapter.notifyDataSetChanged();
        fragment.showData(true);
    }

    @Override
    public void onFail(NetworkResponse nr) {
        // The same detached check guards the error path.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.showError();
    }
}
