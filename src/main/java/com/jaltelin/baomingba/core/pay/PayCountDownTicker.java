/*
 * Drives the pay button text of a BMBPayActivity from a countdown. Each tick writes the remaining
 * minutes and seconds after the "pay now" label. On finish it shows 00:00, makes the pay button
 * wrapper unclickable and cancels the activity's timer. It then opens a non-cancelable timeout
 * dialog whose confirm button is handled by TimeoutDialogListener.
 */
package com.jaltelin.baomingba.core.pay;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.utils.CountDownListener;

class PayCountDownTicker implements CountDownListener {

    final BMBPayActivity activity;

    PayCountDownTicker(BMBPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("立即支付 ");
        // Hours are split off and left out of the text, so minute stays within 0 to 59. For
        // example, 3725000 ms gives hour 1, minute (3725 - 3600) / 60 = 2 and second 5, shown as
        // 02:05.
        int hour = (int) (millisUntilFinished / 1000 / 3600);
        int minute = (int) ((millisUntilFinished / 1000 - hour * 3600) / 60);
        // Values up to 9 are zero-padded to two digits, and larger ones are appended as they are.
        if (minute <= 9) {
            stringBuilder.append("(剩余时间" + String.format("%02d", minute));
        } else {
            stringBuilder.append("(剩余时间" + minute);
        }
        int second = (int) (millisUntilFinished / 1000 - hour * 3600 - minute * 60);
        if (second <= 9) {
            stringBuilder.append(":").append(String.format("%02d", second)).append(")");
        } else {
            stringBuilder.append(":").append(second).append(")");
        }
        SpannableString spannableString = new SpannableString(stringBuilder);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        // The span starts at index 5, just past the four-character label and its space, so only
        // the bracketed time is drawn at 15 dip.
        spannableString.setSpan(absoluteSizeSpan, 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.mGoToPay.setText(spannableString);
    }

    @Override
    public void onFinished() {
        SpannableString spannableString = new SpannableString("立即支付 (剩余时间00:00)");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        spannableString.setSpan(absoluteSizeSpan, 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.mGoToPay.setText(spannableString);
        activity.mGoToPayWrapper.setClickable(false);
        activity.countDownTimer.cancel();
        // The timeout dialog is built only when the activity's thisActivity reference is set.
        if (activity.thisActivity != null) {
            activity.confirmDialog = new SmartDialogBuilder(activity.thisActivity)
                    .title("支付超时")
                    .content("报名已失败，请重新提交报名")
                    .positiveText(activity.getString(R.string.dialog_positive_confirm))
                    .cancelable(false)
                    .onPositive(new TimeoutDialogListener(this))
                    .show();
        }
    }

}
