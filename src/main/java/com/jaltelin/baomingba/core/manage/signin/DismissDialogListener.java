/*
 * Negative-button handler of the sign-in confirmation dialog. It only closes the dialog, so
 * nothing is submitted and the typed key stays in the input.
 */
package com.jaltelin.baomingba.core.manage.signin;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class DismissDialogListener implements DialogClickListener {
    final SignInManuallyActivity activity;
    DismissDialogListener(SignInManuallyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        smartDialog.dismiss();
    }
}
