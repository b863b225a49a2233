/*
 * Dialog click listener whose onClick does nothing, so a dialog button wired to it runs no extra
 * action when clicked.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class NoopDialogListener implements DialogClickListener {

    final BMBPayActivity activity;

    NoopDialogListener(BMBPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // do nothing.
    }

}
