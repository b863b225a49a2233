/*
 * Dialog click handler for the pay screen that opens BindPhoneActivity from BMBPayActivity
 * whatever action was pressed, since onClick ignores both the dialog and the action.
 */
package com.jaltelin.baomingba.core.pay;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.authenticate.BindPhoneActivity;

class BindPhoneDialogListener implements DialogClickListener {

    final BMBPayActivity activity;

    BindPhoneDialogListener(BMBPayActivity bmbPayActivity) {
        activity = bmbPayActivity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }
}
