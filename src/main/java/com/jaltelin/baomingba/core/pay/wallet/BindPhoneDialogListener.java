/*
 * Positive-button handler for the dialog WalletActivity shows when the account has no telephone at
 * withdrawal; it opens BindPhoneActivity from the wallet screen. It ignores the dialog and action
 * arguments and does not dismiss the dialog itself.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.core.authenticate.BindPhoneActivity;

class BindPhoneDialogListener implements DialogClickListener {
    final WalletActivity activity;

    BindPhoneDialogListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction action) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivity(intent);
    }
}
