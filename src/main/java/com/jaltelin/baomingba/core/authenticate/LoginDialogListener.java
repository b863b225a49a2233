/*
 * Dialog click listener for LoginActivity. It ignores both the dialog and the action that was
 * chosen, so every button press calls finishWithGuide on the activity.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class LoginDialogListener implements DialogClickListener {
    final LoginActivity activity;

    LoginDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction which) {
        this.activity.finishWithGuide();
    }
}
