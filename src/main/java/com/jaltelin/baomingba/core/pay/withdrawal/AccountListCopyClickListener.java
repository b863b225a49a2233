/*
 * Builds the same account-picker intent as AccountListClickListener and starts it for result 1003,
 * so the picker's reply comes back to the withdrawal activity's onActivityResult.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class AccountListCopyClickListener implements View.OnClickListener {
    final WithdrawalCashActivity activity;
    AccountListCopyClickListener(WithdrawalCashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent it = new Intent(this.activity, WithdrawalAllAccountActivity.class);
        // Throws ClassCastException if accounts is not an ArrayList of Parcelable items.
        it.putParcelableArrayListExtra("CURRENT_BMB_ACCOUNTS",(ArrayList<? extends android.os.Parcelable>) this.activity.accounts);
        // Stored as a CharSequence, so the receiver must read it as one; reading it with
        // getStringExtra would give null when spans are present.
        it.putExtra("CURRENT_SELECTED_ACCOUNT", this.activity.accountName.getText());
        it.putExtra("CURRENT_BMB_WX_BIND_STATUS", this.activity.bindStatus);
        it.putExtra("LAST_WX_WITHDRAWAL_CASH", this.activity.lastWxWithdrawCash);
        this.activity.startActivityForResult(it, 1003);
    }
}
