/*
 * Click listener for a failure dialog shown by ScanSignUpCallback; whichever action is clicked, it
 * finishes the activity held by the owning callback, closing the scan screen.
 */
package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ErrorDialogFinishListener implements DialogClickListener {

    final ScanSignUpCallback owner;

    ErrorDialogFinishListener(ScanSignUpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        owner.activity.finish();
    }
}
