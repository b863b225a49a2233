/*
 * Handles the choice made in the signup cancel list. Indices 0 and 1 take preset text from
 * options, store it as the pending refund note, and then either remove the signup or request a
 * refund. Index 2 opens a second dialog where the user types a reason of up to 30 characters. Any
 * other index does nothing, and options must hold at least two entries for the preset cases.
 */
package com.jaltelin.baomingba.core.manage;

import android.app.Activity;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;

class SignupCancelSelectionListener implements DialogSelectionListener {
    final EventManageActivity activity;
    final String[] options;

    SignupCancelSelectionListener(EventManageActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onSelection(SmartDialog dialog, View itemView, int which, CharSequence text) {
        switch (which) {
            case 0:
            case 1:
                // The note is stored before either request starts, so it is set whichever path
                // follows.
                activity.pendingRefundNote = options[which];
                // For example, choice 1 on a paid event with signup status 6 calls
                // removeSignup(false, options[1]). The same choice with status 4 calls
                // requestRefund with the event id and that text.
                if (activity.eventModel.getEventStatus().isNeedPay()) {
                    // For paid events, signup status 6 goes through removeSignup just like unpaid
                    // events. Any other status uses requestRefund.
                    if (6 == activity.eventModel.getUserStatus().getSignupStatus()) {
                        activity.removeSignup(false, options[which]);
                    } else {
                        activity.presenter.requestRefund(activity.eventModel.getId(), options[which]);
                    }
                } else {
                    activity.removeSignup(false, options[which]);
                }
                break;

            case 2:
                View view = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_cancel_signup, null);
                EditText input = (EditText) view.findViewById(R.id.input);
                // LengthFilter stops typed or pasted text at 30 characters, rather than rejecting
                // longer input afterwards.
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

                // When this activity is embedded in a parent, the dialog is built on the parent.
                // The swap is written back to activity.dialogActivity, so later uses of it also get
                // the parent.
                Activity context = activity.dialogActivity;
                if (context.getParent() != null) {
                    activity.dialogActivity = context.getParent();
                }

                SmartDialogBuilder builder = new SmartDialogBuilder(activity.dialogActivity);
                builder.title("取消报名");
                builder.customView(view, false);
                builder.positiveText(R.string.dialog_positive_confirm)
                        .negativeText(R.string.dialog_negative_cancel).cancelable(false)
                        .onPositive(new CancelReasonDialogListener(this, input))
                        .onNegative(new SignupCancelDismissListener(this)).show();

                break;
        }
    }

}
