/*
 * Holds one page of PaymentOrder entries for the balance detail, plus a total. total comes from
 * the reply and is not derived from the list size here.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;

/**
 * 余额详情分页返回.
 */
public class BalanceDetailResponse {
    List<PaymentOrder> paymentFlows;
    int total;

    public void setPaymentFlows(List<PaymentOrder> paymentFlows) {
        this.paymentFlows = paymentFlows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PaymentOrder> getPaymentFlows() {
        return paymentFlows;
    }

    public int getTotal() {
        return total;
    }
}
