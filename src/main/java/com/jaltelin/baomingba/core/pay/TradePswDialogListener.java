/*
 * Dialog click handler that sends the user from BMBPayActivity to TradePswActivity, ignoring which
 * action was pressed.
 */
package com.jaltelin.baomingba.core.pay;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.pay.password.TradePswActivity;

class TradePswDialogListener implements DialogClickListener {

    final BMBPayActivity activity;

    TradePswDialogListener(BMBPayActivity bmbPayActivity) {
        activity = bmbPayActivity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        Intent intent = new Intent(activity, TradePswActivity.class);
        // Adds the int extra PSW_MODE set to 1001 under that exact key, the only extra this intent
        // carries.
        intent.putExtra("PSW_MODE", 1001);
        activity.startActivity(intent);
    }
}
