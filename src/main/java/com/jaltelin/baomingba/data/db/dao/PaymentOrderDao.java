/*
 * Contract for listing stored payment orders and saving a list of them.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;

public interface PaymentOrderDao {
    List<PaymentOrder> listPaymentOrders();

    List<PaymentOrder> savePaymentOrders(List<PaymentOrder> paymentOrders);
}
