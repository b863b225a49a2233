/*
 * Launches the account picker for result 1003 with the same extras as the other account-list
 * listeners. The one difference is that the selected account name is flattened to a String.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class AccountListStringClickListener implements View.OnClickListener {
    final WithdrawalCashActivity activity;
    AccountListStringClickListener(WithdrawalCashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent it = new Intent(this.activity, WithdrawalAllAccountActivity.class);
        it.putParcelableArrayListExtra("CURRENT_BMB_ACCOUNTS",(ArrayList<? extends android.os.Parcelable>) this.activity.accounts);
        // toString() makes the extra readable with getStringExtra in the picker.
        it.putExtra("CURRENT_SELECTED_ACCOUNT", this.activity.accountName.getText().toString());
        it.putExtra("CURRENT_BMB_WX_BIND_STATUS", this.activity.bindStatus);
        it.putExtra("LAST_WX_WITHDRAWAL_CASH", this.activity.lastWxWithdrawCash);
        // Shares request code 1003 with the other account-list listeners, so their results are
        // handled alike.
        this.activity.startActivityForResult(it, 1003);
    }
}
