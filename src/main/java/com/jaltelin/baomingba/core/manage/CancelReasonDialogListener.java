/*
 * Handles the confirm tap of a dialog where the user types a reason for cancelling a sign-up on
 * the owner's activity. A blank reason, as judged by StringUtil.isBlank, only shows a toast and
 * leaves the dialog open. Otherwise the dialog closes and the request goes one of two ways: a
 * refund request through the presenter, or a direct removal of the sign-up.
 */
package com.jaltelin.baomingba.core.manage;

import android.widget.EditText;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.StringUtil;

class CancelReasonDialogListener implements DialogClickListener {
    final SignupCancelSelectionListener owner;
    final EditText reasonText;

    CancelReasonDialogListener(SignupCancelSelectionListener owner, EditText reasonText) {
        this.owner = owner;
        this.reasonText = reasonText;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        String reason = reasonText.getText().toString();
        // Stored before the blank check, so even a rejected, blank reason overwrites
        // pendingRefundNote.
        owner.activity.pendingRefundNote = reason;
        if(owner.activity.eventModel.getEventStatus().isNeedPay()){
            // A paid event with sign-up status 6 takes the same path as a free event: the sign-up
            // is removed, not refunded.
            if(6 == owner.activity.eventModel.getUserStatus().getSignupStatus()){
                if(!StringUtil.isBlank(reason)) {
                    dialog.dismiss();
                    owner.activity.removeSignup(false, reason);
                }else{
                    ToastUtil.show(owner.activity.dialogActivity, "取消原因不能为空", Toast.LENGTH_SHORT);
                }
            }else{
                if(!StringUtil.isBlank(reason)) {
                    dialog.dismiss();
                    // Only paid events with any other sign-up status reach the refund request.
                    owner.activity.presenter.requestRefund(owner.activity.eventModel.getId(), reason);
                }else{
                    ToastUtil.show(owner.activity.dialogActivity, "取消原因不能为空", Toast.LENGTH_SHORT);
                }

            }
        }else{
            if(!StringUtil.isBlank(reason)) {
                dialog.dismiss();
                owner.activity.removeSignup(false, reason);
            }else {
                ToastUtil.show(owner.activity.dialogActivity, "取消原因不能为空", Toast.LENGTH_SHORT);
            }
        }
    }
}
