/*
 * Wraps the BmbPayResultModel sent under the paymentOrder key of a payment result reply. It is
 * null when that key is absent.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.model.BmbPayResultModel;

/**
 * 付款结果
 */
public class BmbPayResultResponse {
    BmbPayResultModel paymentOrder;

    public void setPaymentOrder(BmbPayResultModel paymentOrder) {
        this.paymentOrder = paymentOrder;
    }

    public BmbPayResultModel getPaymentOrder() {
        return paymentOrder;
    }
}
