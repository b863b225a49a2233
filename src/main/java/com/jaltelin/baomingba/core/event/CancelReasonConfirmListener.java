/*
 * Handles the confirm button of the custom cancel-reason dialog. It reads the typed text and
 * stores it on the activity. Only when the text is non-empty does it close the dialog and start
 * the cancel. It follows the same branches as the preset-reason path in
 * SignupActionSelectionListener: paid events either cancel directly or request a refund.
 */
package com.jaltelin.baomingba.core.event;

import android.widget.EditText;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.StringUtil;

class CancelReasonConfirmListener implements DialogClickListener {
    final SignupActionSelectionListener selectionListener;
    final EditText reasonEdit;

    CancelReasonConfirmListener(SignupActionSelectionListener selectionListener, EditText reasonEdit) {
        this.selectionListener = selectionListener;
        this.reasonEdit = reasonEdit;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The reason is written to activity.cancelReason before it is checked, so an empty entry
        // still overwrites the earlier value.
        String reason = reasonEdit.getText().toString();
        selectionListener.activity.cancelReason = reason;
        // For paid events, signup status 6 goes through cancelSignUp, and any other status asks
        // the presenter for a refund. Unpaid events always use cancelSignUp.
        if (selectionListener.activity.event.getEventStatus().isNeedPay()) {
            if (6 == selectionListener.activity.event.getUserStatus().getSignupStatus()) {
                if (!StringUtil.isEmpty(reason)) {
                    dialog.dismiss();
                    selectionListener.activity.cancelSignUp(reason);
                } else {
                    // An empty reason shows a "cancel reason cannot be empty" toast and skips
                    // dismiss, so the dialog stays open for the user to type again or press the
                    // negative button.
                    ToastUtil.show(selectionListener.activity.context, "取消原因不能为空", Toast.LENGTH_SHORT);
                }
            } else if (!StringUtil.isEmpty(reason)) {
                dialog.dismiss();
                selectionListener.activity.presenter.refundSignUp(selectionListener.activity.event.getId(), reason);
            } else {
                ToastUtil.show(selectionListener.activity.context, "取消原因不能为空", Toast.LENGTH_SHORT);
            }
        } else if (!StringUtil.isEmpty(reason)) {
            dialog.dismiss();
            selectionListener.activity.cancelSignUp(reason);
        } else {
            ToastUtil.show(selectionListener.activity.context, "取消原因不能为空", Toast.LENGTH_SHORT);
        }
    }
}
