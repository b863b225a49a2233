/*
 * Holds a list of PaymentOrder entries under the key paymentFlows. Unlike the balance detail
 * reply, it carries no total count.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;

/**
 * 获取流水.
 */
public class BmbPaymentFlowResponse {
    List<PaymentOrder> paymentFlows;

    public void setPaymentFlows(List<PaymentOrder> paymentFlows) {
        this.paymentFlows = paymentFlows;
    }

    public List<PaymentOrder> getPaymentFlows() {
        return paymentFlows;
    }
}
