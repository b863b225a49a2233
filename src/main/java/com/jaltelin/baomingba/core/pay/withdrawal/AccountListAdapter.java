/*
 * Binds CashAccountModel rows for WithdrawalAllAccountActivity and reuses recycled row views
 * through an AccountViewHolder stored in the view tag. Each bind attaches a click listener that
 * returns the row's account as the activity result. It also attaches a long-click listener that
 * offers deletion by position.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.CashAccountModel;

class AccountListAdapter extends DataListAdapter<CashAccountModel> {
    final WithdrawalAllAccountActivity activity;

    public AccountListAdapter(WithdrawalAllAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public String getLastAnchor() {
        // Accounts are not paged, so there is no anchor to report.
        return null;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AccountViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_pay_withdrawal_ali_acount_item, null);
            holder = new AccountViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (AccountViewHolder) view.getTag();
        }
        CashAccountModel account = mData.get(position);
        holder.nameView.setText(account.getShowName());
        // Listeners are replaced on every bind, so a recycled row always acts on the account and
        // position it now shows. The delete path reads activity.accounts at this position, so that
        // list must stay in the same order as mData.
        holder.wrapperView.setOnClickListener(new AccountSelectClickListener(this, account));
        holder.wrapperView.setOnLongClickListener(new AccountLongClickListener(this, position));
        return view;
    }
}
