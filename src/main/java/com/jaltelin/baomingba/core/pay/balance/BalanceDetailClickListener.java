/*
 * Row click handler that reads its adapter, context and unread ids through the row's holder. A
 * type-2 order may update the stored unread ids and the row's dot before its record screen opens.
 * Any other type opens the order detail screen with the order and its create time.
 */
package com.jaltelin.baomingba.core.pay.balance;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.cache.BalanceSettings;
import com.jaltelin.baomingba.core.pay.OrderDetailActivity;
import com.jaltelin.baomingba.core.pay.withdrawal.WithdrawalCashRecordDetailActivity;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

/**
 * Opens one balance row: a withdrawal (type 2) opens its record by order id and clears its unread
 * dot, any other order opens the order detail screen.
 */
class BalanceDetailClickListener implements View.OnClickListener {

    final BalanceDetailAdapter.ViewHolder holder;
    final PaymentOrder order;

    BalanceDetailClickListener(BalanceDetailAdapter.ViewHolder holder, PaymentOrder order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        BalanceDetailAdapter adapter = holder.adapter;
        // Type 2 is the only case that touches unread state.
        if (order.getOrderType() == 2) {
            // Boxing picks remove(Object), so the id is removed as a value and not as an index.
            // The call returns true only if the id was unread, and only then are the ids saved and
            // the dot hidden.
            if (adapter.unreadOrderIds != null && adapter.unreadOrderIds.remove(Integer.valueOf(order.getOrderId()))) {
                // The shrunken id collection is written back so the dot stays cleared on the next
                // load.
                BalanceSettings.getInstance().setBalanceIds(adapter.unreadOrderIds);
                holder.indicatorView.setVisibility(View.INVISIBLE);
            }
            // Only the order id is passed here; the record screen gets no order object.
            Intent intent = new Intent(adapter.context, WithdrawalCashRecordDetailActivity.class);
            intent.putExtra("INTENT_RECORD_ORDER_ID", order.getOrderId());
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, OrderDetailActivity.class);
            intent.putExtra("ORDER_DETAIL", order);
            // Create time goes as epoch milliseconds; a null date becomes 0.
            intent.putExtra("ORDER_DETAIL_CREATE_TIME",
                    order.getCreateTime() == null ? 0 : order.getCreateTime().getTime());
            adapter.context.startActivity(intent);
        }
    }
}
