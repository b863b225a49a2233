/*
 * Dialog click listener that holds the main activity; its click handler has an empty body.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Callback for the authentication tip dialog. It takes no action on any button.
 */
class AuthTipDialogListener implements DialogClickListener {
    final MainActivity activity;

    AuthTipDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Neither the dialog nor the action is read.
     */
    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction action) {
    }
}
