/*
 * Handles a click on the payment-countdown timeout dialog. It reaches the activity through the
 * PayCountdownView holder, closes the activity's dialog and withdraws the signup.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class PayTimeoutDialogListener implements DialogClickListener {

    /**
     * Provides the activity whose smartDialog and removeSignup are used.
     */
    final PayCountdownView holder;

    PayTimeoutDialogListener(PayCountdownView holder) {
        this.holder = holder;
    }

    /**
     * Dismisses the activity's own dialog field, not the dialog passed in, then submits the cancel
     * with an empty reason.
     */
    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        holder.activity.smartDialog.dismiss();
        holder.activity.removeSignup(true, "");
    }
}
