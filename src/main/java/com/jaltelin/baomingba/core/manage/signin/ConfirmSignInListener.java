/*
 * Positive-button handler of the sign-in confirmation dialog. It carries the sign-in uid taken
 * from the key check response, closes the dialog, and then has the activity submit the sign-in for
 * that uid.
 */
package com.jaltelin.baomingba.core.manage.signin;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ConfirmSignInListener implements DialogClickListener {
    final SignInManuallyActivity activity;
    final String signInUid;

    ConfirmSignInListener(SignInManuallyActivity activity, String signInUid) {
        this.activity = activity;
        this.signInUid = signInUid;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        // The dialog is closed before the request starts, so a slow network call never leaves it
        // on screen.
        smartDialog.dismiss();
        activity.confirmSignIn(signInUid);
    }
}
