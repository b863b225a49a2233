/*
 * Dialog click listener that finishes the owning ScanSignUpCallback's activity on any action, so
 * closing the dialog leaves the scan screen.
 */
package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class TimeEndedDialogListener implements DialogClickListener {

    final ScanSignUpCallback owner;

    TimeEndedDialogListener(ScanSignUpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        owner.activity.finish();
    }
}
