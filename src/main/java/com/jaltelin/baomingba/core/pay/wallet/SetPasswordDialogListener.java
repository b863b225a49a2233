/*
 * Positive-button handler for the missing-pay-password prompt in
 * WalletActivity.navigateToWithDraw. It opens TradePswActivity with a PSW_MODE extra and request
 * code 101. WalletActivity.onActivityResult answers a successful 101 by re-reading hasPayPassword
 * and rebuilding the popup menu.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.core.pay.password.TradePswActivity;

class SetPasswordDialogListener implements DialogClickListener {
    final WalletActivity activity;

    SetPasswordDialogListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction action) {
        Intent intent = new Intent(activity, TradePswActivity.class);
        intent.putExtra("PSW_MODE", 1001);
        activity.startActivityForResult(intent, 101);
    }
}
