/*
 * Click listener for the closure confirm dialog. It ignores every action except POSITIVE, which
 * calls submitCancelRequest; any other handling of the other buttons is left to the dialog.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Closure confirm dialog: only the positive button sends the request.
 */
class AccountSafeConfirmListener implements DialogClickListener {
    final AccountSafeActivity activity;

    AccountSafeConfirmListener(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        if (action == SmartDialog.DialogAction.POSITIVE) {
            activity.submitCancelRequest();
        }
    }
}
