/*
 * When the dialog button is pressed, opens the add-account screen for result 1004. It hands over
 * the names of existing accounts and the currently selected account.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class AddAccountDialogListener implements DialogClickListener {
    final WithdrawalCashActivity activity;
    AddAccountDialogListener(WithdrawalCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        Intent it = new Intent();
        it.setClass(this.activity,WithdrawalCashAddAccountActivity.class);
        // Gives the add-account screen the current account names, which it can use to spot a
        // duplicate.
        it.putStringArrayListExtra("EXISTED_ACCOUNTS",this.activity.accountNames);
        it.putExtra("CURRENT_ACCOUNTS",this.activity.selectedAccount);
        // Code 1004 keeps this result apart from the account picker's 1003.
        this.activity.startActivityForResult(it, 1004);
    }
}
