/*
 * Reads the cancel reason typed into the dialog and stores it on the activity. If the reason is
 * not blank, it dismisses the dialog and asks the presenter to cancel the event, picking the paid
 * or unpaid cancel call by the event status's isNeedPay. A blank reason keeps the dialog open and
 * shows a short toast instead.
 */
package com.jaltelin.baomingba.core.manage;

import android.widget.EditText;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.StringUtil;

class CancelReasonConfirmListener implements DialogClickListener {
    final CancelEventSelectionListener selectionListener;
    final EditText input;

    CancelReasonConfirmListener(CancelEventSelectionListener selectionListener,
                                EditText input) {
        this.selectionListener = selectionListener;
        this.input = input;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        String reason = input.getText().toString();
        // Stored before validation, so pendingCancelReason can end up blank after a rejected attempt.
        selectionListener.activity.pendingCancelReason = reason;
        // The two branches differ only in the presenter call: cancelPaidEvent for events that need
        // payment, cancelEvent otherwise. Both pass the event id and the same reason.
        if (selectionListener.activity.eventModel.getEventStatus().isNeedPay()) {
            if (!StringUtil.isBlank(reason)) {
                // The dialog is dismissed before the request starts, so it is already gone even if
                // the request later fails.
                dialog.dismiss();
                selectionListener.activity.presenter
                        .cancelPaidEvent(selectionListener.activity.eventModel.getId(), reason);
            } else {
                ToastUtil.show(selectionListener.activity.dialogActivity, "取消原因不能为空",
                        Toast.LENGTH_SHORT);
            }
        } else {
            if (!StringUtil.isBlank(reason)) {
                dialog.dismiss();
                selectionListener.activity.presenter
                        .cancelEvent(selectionListener.activity.eventModel.getId(), reason);
            } else {
                ToastUtil.show(selectionListener.activity.dialogActivity, "取消原因不能为空",
                        Toast.LENGTH_SHORT);
            }
        }
    }
}
