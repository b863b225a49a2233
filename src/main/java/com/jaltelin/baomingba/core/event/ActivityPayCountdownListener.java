/*
 * Receives the ticks and the finish call of a pay countdown for EventDetailActivity. Each tick
 * formats the remaining milliseconds as mm:ss, sets only the time part in 12sp with a span, and
 * writes the text to the owner's or the visitor's charged sign-up button, chosen by the event's
 * user status. onFinished shows the same text at 00:00, then builds the timeout dialog on
 * activity.context and stores it in activity.dialog.
 */
package com.jaltelin.baomingba.core.event;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.utils.CountDownListener;

/**
 * Drives the pay-now button countdown and, on expiry, shows a non-cancelable timeout dialog whose
 * confirm cancels the sign-up.
 */
class ActivityPayCountdownListener implements CountDownListener {

    final EventDetailActivity activity;

    ActivityPayCountdownListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long remainTime) {
        StringBuilder str = new StringBuilder();
        str.append("立即支付 ");
        // For example, 125000 ms gives hours 0, mins 2 and secs 5, shown as "(剩余时间02:05)".
        int hours = (int) ((remainTime / 1000) / 3600);
        // mins is what remains after whole hours are removed, and secs is what remains after whole
        // hours and minutes.
        int mins = (int) (((remainTime / 1000) - hours * 3600) / 60);
        // %02d pads single digits, so 5 becomes "05"; values of 10 and up are appended as they
        // are.
        if (mins <= 9) {
            str.append("(剩余时间" + String.format("%02d", mins));
        } else {
            str.append("(剩余时间" + mins);
        }
        int secs = (int) ((remainTime / 1000) - hours * 3600 - mins * 60);
        if (secs <= 9) {
            str.append((":" + String.format("%02d", secs) + ")"));
        } else {
            str.append((":" + secs + ")"));
        }
        SpannableString spanText = new SpannableString(str);
        // "立即支付 " is 5 characters, so the 12sp span covers exactly the parenthesised time.
        spanText.setSpan(new AbsoluteSizeSpan(12, true), 5, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Owners and visitors have separate buttons, and only the one that matches the user's
        // status is updated.
        if (activity.event.getUserStatus().isOwned()) {
            activity.mChargedOwnedgo2SignUp.setText(spanText);
        } else {
            activity.mChargedVisitorgo2SignUp.setText(spanText);
        }
    }

    @Override
    public void onFinished() {
        SpannableString spanText = new SpannableString("立即支付 (剩余时间00:00)");
        spanText.setSpan(new AbsoluteSizeSpan(12, true), 5, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (activity.event.getUserStatus().isOwned()) {
            activity.mChargedOwnedgo2SignUp.setText(spanText);
        } else {
            activity.mChargedVisitorgo2SignUp.setText(spanText);
        }
        // The dialog is built on the parent activity when there is one.
        if (activity.context.getParent() != null){
            // This overwrites activity.context for good, so later uses of it on the activity also
            // get the parent.
            activity.context = activity.context.getParent();
        }
        // Kept on the activity so the retry listener can dismiss this same dialog.
        activity.dialog = new SmartDialogBuilder(activity.context)
                .setTitle("支付超时")
                .setMessage("报名已失败，请重新提交报名")
                .setPositiveText(R.string.dialog_positive_confirm)
                .setCancelable(false)
                .setOnClickListener(new RetrySignupListener(this))
                .show();

    }
}
