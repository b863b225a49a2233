/*
 * Opens the account-picker screen from the withdrawal screen and waits for its result under
 * request code 1003. It passes along the activity's account list, the account name now shown, the
 * WeChat bind status and the last WeChat withdrawal amount.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class AccountListClickListener implements View.OnClickListener {
    final WithdrawalCashActivity activity;
    AccountListClickListener(WithdrawalCashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent it = new Intent(this.activity, WithdrawalAllAccountActivity.class);
        // The cast needs accounts to really be an ArrayList of Parcelable items; any other list
        // type throws ClassCastException when clicked.
        it.putParcelableArrayListExtra("CURRENT_BMB_ACCOUNTS",(ArrayList<? extends android.os.Parcelable>) this.activity.accounts);
        // getText() yields a CharSequence, so the extra is stored as a CharSequence rather than a
        // String.
        it.putExtra("CURRENT_SELECTED_ACCOUNT", this.activity.accountName.getText());
        it.putExtra("CURRENT_BMB_WX_BIND_STATUS", this.activity.bindStatus);
        it.putExtra("LAST_WX_WITHDRAWAL_CASH", this.activity.lastWxWithdrawCash);
        this.activity.startActivityForResult(it, 1003);
    }
}
