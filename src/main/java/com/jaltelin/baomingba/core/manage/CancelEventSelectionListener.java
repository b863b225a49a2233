/*
 * Reacts to the user's pick in the cancel-event reason dialog. A preset reason goes straight to
 * the presenter, and the free-text choice opens a second dialog. The listener reads and writes
 * fields on the owning EventManageActivity (pendingCancelReason, eventModel, presenter), so
 * eventModel must be non-null whenever index 0 or 1 is picked. The typed-reason dialog hands
 * control to CancelReasonConfirmListener and CancelDialogDismissListener, both of which are given
 * this listener.
 */
package com.jaltelin.baomingba.core.manage;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;

/**
 * Handles the cancel-event reason list. Items 0 and 1 are preset reasons sent at once, item 2 asks
 * for free text, and other indices do nothing.
 */
class CancelEventSelectionListener implements DialogSelectionListener {
    /**
     * Reason labels in the same order as the dialog items, so which indexes straight into this
     * array.
     */
    final String[] options;
    /**
     * Owner whose presenter sends the request and whose fields hold the pending reason and the
     * event.
     */
    final EventManageActivity activity;

    CancelEventSelectionListener(EventManageActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onSelection(SmartDialog dialog, View itemView, int which, CharSequence text) {
        // Indices 0 and 1 share one branch and differ only in the label they read.
        switch (which) {
            case 0:
            case 1:
                // The reason is stored before the request is sent. options needs at least two
                // entries for these indices.
                activity.pendingCancelReason = options[which];
                // Events needing payment cancel through cancelPaidEvent, and all others through
                // cancelEvent.
                if (activity.eventModel.getEventStatus().isNeedPay()) {
                    activity.presenter.cancelPaidEvent(activity.eventModel.getId(), options[which]);
                } else {
                    activity.presenter.cancelEvent(activity.eventModel.getId(), options[which]);
                }
                break;

            case 2:
                // The view is inflated with a null parent, so the inflater does not apply the
                // layout params set on the root of dialog_cancel_signup.
                View view = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_cancel_signup, null);
                // This input is handed to the confirm listener, which reads the typed reason from
                // it.
                EditText input = (EditText) view.findViewById(R.id.input);
                // Caps the typed reason at 30 characters.
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                SmartDialogBuilder builder = new SmartDialogBuilder(activity);
                builder.title("取消活动");
                builder.customView(view, false);
                // Built non-cancelable. The confirm listener dismisses it only after a non-blank
                // reason, and the negative button just dismisses.
                builder.positiveText(R.string.dialog_positive_confirm)
                        .negativeText(R.string.dialog_negative_cancel).cancelable(false)
                        .onPositive(new CancelReasonConfirmListener(this, input))
                        .onNegative(new CancelDialogDismissListener(this)).show();
                break;
        }
    }
}
