/*
 * Handles the choice made in the cancel-signup options list. Choices 0 and 1 use the preset reason
 * at that index and act at once. Choice 2 opens a second dialog where the user types a reason,
 * confirmed by CancelReasonConfirmListener. Both paths store the reason in activity.cancelReason,
 * and paid events whose signup status is not 6 get a refund request instead of a plain cancel.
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

class SignupActionSelectionListener implements DialogSelectionListener {
    final EventDetailActivity activity;
    /**
     * Preset reason strings indexed by list position; indexes 0 and 1 are read, so at least two
     * entries are needed.
     */
    final String[] selections;

    SignupActionSelectionListener(EventDetailActivity activity, String[] selections) {
        this.activity = activity;
        this.selections = selections;
    }

    @Override
    public void onSelection(SmartDialog dialog, View itemView, int which, CharSequence text) {
        switch (which) {
            case 0:
            case 1:
                activity.cancelReason = selections[which];
                // Paid event with status 6 calls cancelSignUp, paid with any other status calls
                // refundSignUp, and an unpaid event always calls cancelSignUp.
                if (activity.event.getEventStatus().isNeedPay()) {
                    if (6 == activity.event.getUserStatus().getSignupStatus()) {
                        activity.cancelSignUp(selections[which]);
                    } else {
                        activity.presenter.refundSignUp(activity.event.getId(), selections[which]);
                    }
                } else {
                    activity.cancelSignUp(selections[which]);
                }
                break;

            case 2:
                // let the user type a custom cancel reason
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_cancel_signup, null);
                final EditText reasonEdit = (EditText) dialogView.findViewById(R.id.input);
                // Caps the typed reason at 30 characters.
                reasonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                // When the context has a parent activity, the dialog is built on that parent.
                // Because the field itself is overwritten, later users of activity.context also
                // get the parent.
                if (activity.context.getParent() != null) {
                    activity.context = activity.context.getParent();
                }
                new SmartDialogBuilder(activity.context)
                        .title("取消报名")
                        .customView(dialogView, false)
                        .positiveText(R.string.dialog_positive_confirm).negativeText(R.string.dialog_negative_cancel)
                        .cancelable(false)
                        .onPositive(new CancelReasonConfirmListener(this, reasonEdit))
                        .onNegative(new DialogDismissListener(this))
                        .show();
                break;

            // Any other index leaves the signup unchanged.
            default:
                break;
        }
    }
}
