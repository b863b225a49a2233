/*
 * Dialog click handler whose callback does nothing. It keeps a reference to the withdrawal
 * activity it was built for.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class NoOpDialogListener implements DialogClickListener {
    final WithdrawalCashActivity activity;
    NoOpDialogListener(WithdrawalCashActivity activity) {
        this.activity = activity;
    }
    /**
     * All actions are ignored here.
     */
    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {

    }
}
