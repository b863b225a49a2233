/*
 * Click listener for the dialog shown after a successful closure request. It finishes
 * AccountSafeActivity for any action, because the action argument is never read.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * The closure request was submitted: the button closes the screen.
 */
class AccountSafeFinishListener implements DialogClickListener {
    final AccountSafeActivity activity;

    AccountSafeFinishListener(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.finish();
    }
}
