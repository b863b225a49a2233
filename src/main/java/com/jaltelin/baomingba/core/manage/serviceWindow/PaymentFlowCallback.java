/*
 * Handles the payment order flow requested by MessageCenterPresenter.loadPaymentFlow. It shows the
 * first order when the list is non-empty, or the server's error message on failure.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbPaymentFlowResponse;
import com.jaltelin.baomingba.utils.CollectionUtils;

class PaymentFlowCallback extends ApiSubscriber<BmbPaymentFlowResponse> {
    final MessageCenterPresenter presenter;

    PaymentFlowCallback(MessageCenterPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onSuccess(BmbPaymentFlowResponse response) {
        handlePaymentFlowResponse(response);
    }

    public void handlePaymentFlowResponse(BmbPaymentFlowResponse response) {
        // A null response or an empty flow list reaches the view neither as an order nor as an
        // error. With several flows, only the one at index 0 is shown.
        if (this.presenter.getActiveView() != null && response != null && !CollectionUtils.isCollectionEmpty(response.getPaymentFlows())) {
            this.presenter.getActiveView().showPaymentOrder(response.getPaymentFlows().get(0));
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showPaymentError(response.getMessage());
        }
    }
}
