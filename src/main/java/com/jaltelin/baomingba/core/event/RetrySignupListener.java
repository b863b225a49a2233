/*
 * Dialog handler that closes the activity's dialog and cancels the pending sign-up with an empty
 * argument, reaching the activity through the ActivityPayCountdownListener that created it.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class RetrySignupListener implements DialogClickListener {

    final ActivityPayCountdownListener owner;

    RetrySignupListener(ActivityPayCountdownListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // Dismisses the activity's own dialog field, not the dialog passed in.
        owner.activity.dialog.dismiss();
        owner.activity.cancelSignUp("");
    }

}
