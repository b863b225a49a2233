/*
 * Dialog click handler whose callback has an empty body. It holds the withdrawal activity only as
 * a field.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class CancelDialogListener implements DialogClickListener {
    final WithdrawalCashActivity activity;
    CancelDialogListener(WithdrawalCashActivity activity) {
        this.activity = activity;
    }

    /**
     * Any dialog action routed here leaves the withdrawal screen's state unchanged.
     */
    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {

    }
}
