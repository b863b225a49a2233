/*
 * Callbacks that BalancePresenter and its subscribers use to push payment orders into the list: a
 * full set from cache, a refreshed first page, an appended page, or a load error.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;

public interface BalanceDetailView extends BaseView {
    void setOrders(List<PaymentOrder> orders);

    void replaceOrders(List<PaymentOrder> savedOrders, boolean hasNextPage);

    void onLoadError(String message);

    void appendOrders(List<PaymentOrder> savedOrders, boolean hasNextPage);
}
