/*
 * Confirm handler for the payment-timeout dialog. It dismisses the dialog held in the fragment's
 * dialog field, then cancels the sign-up through the fragment.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class PayTimeoutDialogListener implements DialogClickListener {
    final PayCountdownListener countdown;

    PayTimeoutDialogListener(PayCountdownListener countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        countdown.fragment.dialog.dismiss();
        countdown.fragment.cancelSignUp("");
    }
}
