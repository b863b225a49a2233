/*
 * Handles the choice made in the footer fragment's cancel-sign-up option list. Options 0 and 1
 * take a fixed reason from the options array, store it as the fragment's cancelReason and then
 * cancel or refund. Option 2 opens a second dialog with a free-text reason whose buttons are
 * handled by FooterCancelReasonConfirmListener and DismissClickListener; any other index does
 * nothing.
 */
package com.jaltelin.baomingba.core.event;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;

class SignUpOptionSelectListener implements DialogSelectionListener {
    final String[] options;
    final EventDetailFooterFragment fragment;
    SignUpOptionSelectListener(EventDetailFooterFragment fragment, String[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onSelection(SmartDialog dialog, View itemView, int which, CharSequence text) {

                if (which == 0 || which == 1) {
                    fragment.cancelReason = options[which];
                    // For paid events a sign-up status of 6 is cancelled directly and any other
                    // status goes through the presenter's refund request; unpaid events are always
                    // cancelled directly.
                    if(fragment.eventModel.getEventStatus().isNeedPay()){
                        if(6 == fragment.eventModel.getUserStatus().getSignupStatus()){
                            fragment.cancelSignUp(options[which]);
                        }else{
                            fragment.presenter.refundSignUp(fragment.eventModel.getId(), options[which]);
                        }
                    }else {
                        fragment.cancelSignUp(options[which]);
                    }


                }else if(which == 2){
                    View root = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_cancel_signup,null);
                    final EditText input = (EditText) root.findViewById(R.id.input);
                    // Custom reasons are limited to 30 characters; autoDismiss(false) keeps the
                    // dialog open after a button press, so each button's listener decides when it
                    // closes.
                    input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    new SmartDialogBuilder(fragment.getContext())
                            .title("取消报名")
                            .customView(root,false)
                            .positiveText(R.string.dialog_positive_confirm)
                            .negativeText(R.string.dialog_negative_cancel)
                            .autoDismiss(false).onPositive(new FooterCancelReasonConfirmListener(this, input))
                            .onNegative(new DismissClickListener(this)).show();
                }

    }
}
