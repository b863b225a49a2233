/*
 * Dialog button handler that reaches into the activity for its presenter and event id.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Dialog handler that asks the presenter to cancel payment for the activity's current event.
 */
class CancelPayDialogListener implements DialogClickListener {

    final BMBPayActivity activity;

    CancelPayDialogListener(BMBPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The action argument is not checked, so any button wired to this listener cancels.
        // eventId is read at click time.
        activity.payPresenter.cancelPay(activity.eventId);
    }
}
