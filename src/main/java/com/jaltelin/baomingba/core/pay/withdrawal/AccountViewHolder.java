/*
 * Caches the avatar, name and wrapper views of one inflated account row, so
 * AccountListAdapter.getView can rebind a recycled row without repeating findViewById. The three
 * IDs must exist in the row layout.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

class AccountViewHolder {

    final AccountListAdapter adapter;
    ImageView avatarView;
    TextView nameView;
    LinearLayout wrapperView;

    public AccountViewHolder(AccountListAdapter adapter, View view) {
        this.adapter = adapter;
        avatarView = (ImageView) view.findViewById(R.id.account_avatar);
        nameView = (TextView) view.findViewById(R.id.account_name);
        wrapperView = (LinearLayout) view.findViewById(R.id.item_wrapper);
    }
}
