/*
 * Renders PaymentOrder rows for the balance list. The adapter reads the unread order ids from
 * BalanceSettings in its constructor and again in refreshUnreadOrderIds. getView reuses row views
 * through a ViewHolder stored as the view's tag. The holder formats the amount with a sign, the
 * colours and the date. For order type 2 (提现) it also shows a status line and an unread dot. Each
 * bind sets a new BalanceDetailClickListener on the row.
 */
package com.jaltelin.baomingba.core.pay.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.BalanceSettings;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.MoneyUtil;

import java.util.List;

public class BalanceDetailAdapter extends DataListAdapter<PaymentOrder> {
    Context context;
    /**
     * This holds the ids read from BalanceSettings and changes only when the constructor or
     * refreshUnreadOrderIds runs.
     */
    List<Integer> unreadOrderIds;

    public BalanceDetailAdapter(Context context) {
        super(context);
        this.context = context;
        unreadOrderIds = BalanceSettings.getInstance().getBalanceIds();
    }

    public void refreshUnreadOrderIds() {
        unreadOrderIds = BalanceSettings.getInstance().getBalanceIds();
    }

    @Override
    public String getLastAnchor() {
        // Returns the anchor of the last loaded item, or an empty string when the adapter holds no
        // items.
        return getCount() > 0 ? getItem(getCount() - 1).getAnchor() : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only when none is offered for recycling. Its holder is stored as
        // the tag so a recycled row skips the view lookup.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .item_balance_detail, parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PaymentOrder order = getItem(position);
        holder.bindOrder(context, order);
        holder.bindClickListener(order);
        return convertView;

    }

    static class ViewHolder {
        View itemView;
        @Bind(R.id.balance_detail_view)
        View balance_detail_view;
        @Bind(R.id.item_src)
        TextView srcView;

        @Bind(R.id.item_indicator)
        UnreadIndicator indicatorView;

        @Bind(R.id.item_money)
        TextView moneyView;

        @Bind(R.id.item_event)
        TextView eventView;

        @Bind(R.id.item_date)
        TextView dateView;

        final BalanceDetailAdapter adapter;

        public ViewHolder(BalanceDetailAdapter adapter, View itemView) {
            this.adapter = adapter;
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Visibility and colours are reset first because rows are recycled, so settings from a
         * previous order do not carry over. If formatting the amount throws, amountToShow stays
         * empty and the row shows only the sign, for example "+".
         */
        public void bindOrder(Context context, PaymentOrder item) {
            String amountToShow = "";
            try {
                amountToShow = MoneyUtil.centsToYuanGrouped(item.getAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            moneyView.setVisibility(View.VISIBLE);
            // 设置圆点，设置状态颜色等
            moneyView.setTextColor(context.getResources().getColor(R.color.font_title));
            eventView.setTextColor(context.getResources().getColor(R.color.font_sublevel));
            indicatorView.setVisibility(View.INVISIBLE);
            // 提现展示格式与之不同
            switch (item.getOrderType()) {
                case 2:
                    srcView.setText("提现");
                    // Status 7 hides the amount. Otherwise flowType 1 shows "+" in the accent
                    // colour and any other flowType shows "-". For example, a formatted amount X
                    // with flowType 1 appears as "+X".
                    if (item.getTradeStatus() == 7) {
                        // 此状态下不展示金额
                        moneyView.setVisibility(View.INVISIBLE);
                    } else if (item.getFlowType() == 1) {
                        moneyView.setText("+" + amountToShow);
                        moneyView.setTextColor(context.getResources().getColor(R.color.accent_color));
                    } else {
                        moneyView.setText("-" + amountToShow);
                    }
                    // The dot appears only when the order id is in a non-null, non-empty unread
                    // list. It shows a count of 1 with the number hidden.
                    if (adapter.unreadOrderIds != null && adapter.unreadOrderIds.size() != 0 && adapter.unreadOrderIds.contains(item.getOrderId())) {
                        indicatorView.setVisibility(View.VISIBLE);
                        indicatorView.setShowNumber(false);
                        indicatorView.setUnreadCnt(1);
                    }
                    bindEventStatus(context, item);
                    break;
                default:
                    // For other order types, a null short name shows as empty text. The event line
                    // joins the user name and the title with "-", and string concatenation would
                    // print a null part as "null".
                    srcView.setText(item.getShortName() == null ? "" : item.getShortName());
                    if (item.getFlowType() == 1) {
                        moneyView.setText("+" + amountToShow);
                        moneyView.setTextColor(context.getResources().getColor(R.color.accent_color));
                    } else {
                        moneyView.setText("-" + amountToShow);
                    }
                    eventView.setText(item.getUserName() + "-" + item.getTitle());
                    break;

            }
            // The creation time is set for both branches of the switch.
            dateView.setText(DateTimeUtils.formatDateTimeFull(item.getCreateTime()));
        }

        public void bindClickListener(PaymentOrder order) {
            itemView.setOnClickListener(new BalanceDetailClickListener(this, order));
        }

        /**
         * For order type 2 the event line shows the displayed trade status, and statuses 5 and 7
         * turn it orange. Otherwise the line keeps the sublevel colour.
         */
        private void bindEventStatus(Context context, PaymentOrder item) {
            eventView.setTextColor(context.getResources().getColor(R.color.font_sublevel));
            if (item.getOrderType() == 2) {
                eventView.setText(item.getDisplayTradeStatus());
                if (item.getTradeStatus() == 5 || item.getTradeStatus() == 7) {
                    eventView.setTextColor(context.getResources().getColor(R.color.bmb_orange));
                }
            } else {
                eventView.setTextColor(context.getResources().getColor(R.color.font_sublevel));
            }
        }
    }
}
