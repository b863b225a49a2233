/*
 * Passes clicks from the dialog built by AccountManager.showBannedDialog on to an optional
 * ConfirmCallback.
 */
package com.jaltelin.baomingba.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

final class BannedDialogListener implements DialogClickListener {

    final ConfirmCallback callback;

    BannedDialogListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The action is ignored, so any reported click confirms; with a null callback the click
        // does nothing.
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
