/*
 * Reads the typed reason from the dialog's input. When the reason is not blank, it closes the
 * dialog and acts through the footer fragment held by the owning SignUpOptionSelectListener. A
 * paid event whose sign-up status is 6 and an unpaid event both call cancelSignUp. Any other paid
 * sign-up asks the presenter for a refund with the event id. A blank reason in any branch shows
 * only a toast, and the dialog stays open for another try.
 */
package com.jaltelin.baomingba.core.event;

import android.widget.EditText;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.StringUtil;

/**
 * Confirm handler for the custom cancel reason. It follows the same paid and status-6 branching as
 * the preset options.
 */
class FooterCancelReasonConfirmListener implements DialogClickListener {
    final EditText input;
    final SignUpOptionSelectListener parent;
    FooterCancelReasonConfirmListener(SignUpOptionSelectListener signUpOptionSelectListener, EditText input) {
        parent = signUpOptionSelectListener;
        this.input = input;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        String reason = input.getText().toString();
        // The reason is stored even when it is blank, before validation runs.
        parent.fragment.cancelReason = reason;
        if(parent.fragment.eventModel.getEventStatus().isNeedPay()){
            if(6 == parent.fragment.eventModel.getUserStatus().getSignupStatus()){
                // A blank reason shows a toast and leaves the dialog open. A valid reason closes
                // the dialog first and then cancels.
                if(!StringUtil.isBlank(reason)){
                    dialog.dismiss();
                    parent.fragment.cancelSignUp(reason);
                }else{
                    ToastUtil.show(parent.fragment.getContext(), "取消原因不能为空", Toast.LENGTH_SHORT);
                }
            }else{
                // A paid sign-up in any status other than 6 sends a refund request with the event
                // id and the reason, instead of a plain cancel.
                if(!StringUtil.isBlank(reason)){
                    dialog.dismiss();
                    parent.fragment.presenter.refundSignUp(parent.fragment.eventModel.getId(), reason);
                }else{
                    ToastUtil.show(parent.fragment.getContext(), "取消原因不能为空", Toast.LENGTH_SHORT);
                }
            }
        }else{
            // Unpaid events cancel directly and never reach the refund request, just as the
            // status-6 paid case does.
            if(!StringUtil.isBlank(reason)){
                dialog.dismiss();
                parent.fragment.cancelSignUp(reason);
            }else{
                ToastUtil.show(parent.fragment.getContext(), "取消原因不能为空", Toast.LENGTH_SHORT);
            }
        }
    }
}
