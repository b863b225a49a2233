/*
 * Handles the confirm button of the payment timeout dialog. It reaches the activity through the
 * owning ticker, dismisses confirmDialog, then asks the presenter to cancel payment for the
 * activity's event id.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class TimeoutDialogListener implements DialogClickListener {

    final PayCountDownTicker owner;

    TimeoutDialogListener(PayCountDownTicker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        owner.activity.confirmDialog.dismiss();
        owner.activity.payPresenter.cancelPay(owner.activity.eventId);
    }
}
