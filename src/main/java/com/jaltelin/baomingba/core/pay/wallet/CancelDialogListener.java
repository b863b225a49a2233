/*
 * Negative-button handler for the bind-phone dialog that WalletActivity builds in
 * navigateToWithDraw; onClick takes no action of its own for the cancel choice.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class CancelDialogListener implements DialogClickListener {
    final WalletActivity activity;

    CancelDialogListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction action) {
    }
}
