package com.jaltelin.baomingba.core.pay.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.BalanceSettings;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;

/**
 * Lists payment orders and marks the ones whose ids are stored in BalanceSettings as unread.
 */
public class BalanceDetailAdapter extends DataListAdapter<PaymentOrder> {
    Context context;
    List<Integer> unreadOrderIds;

    public BalanceDetailAdapter(Context context) {
        super(context);
        this.context = context;
        // The unread ids are read once here. Call refreshUnreadOrderIds and redraw the list to
        // pick up changes.
        unreadOrderIds = BalanceSettings.getInstance().getBalanceIds();
    }

    public void refreshUnreadOrderIds() {
        unreadOrderIds = BalanceSettings.getInstance().getBalanceIds();
    }

    @Override
    public String getLastAnchor() {
        // The anchor of the last loaded order, or "" when the list is empty.
        return getCount() > 0 ? getItem(getCount() - 1).getAnchor() : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BalanceDetailAdapter$ViewHolder holder;
        // Rows are recycled and the holder is kept in the view tag. bindOrder must therefore reset
        // every view state it changes.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .item_balance_detail, parent, false);
            holder = new BalanceDetailAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BalanceDetailAdapter$ViewHolder) convertView.getTag();
        }
        PaymentOrder order = getItem(position);
        holder.bindOrder(context, order);
        holder.bindClickListener(order);
        return convertView;

    }
}
