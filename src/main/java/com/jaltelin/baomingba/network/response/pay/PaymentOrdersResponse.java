/*
 * Holds the paymentOrders list of PaymentOrder entries, the same element type the balance detail
 * and payment flow replies use.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;

/**
 * 付款订单信息返回.
 */
public class PaymentOrdersResponse {
    List<PaymentOrder> paymentOrders;

    public void setPaymentOrders(List<PaymentOrder> paymentOrders) {
        this.paymentOrders = paymentOrders;
    }

    public List<PaymentOrder> getPaymentOrders() {
        return paymentOrders;
    }
}
