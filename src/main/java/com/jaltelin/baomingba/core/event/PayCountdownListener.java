/*
 * Shows the time left to pay on the "立即支付" (pay now) button of the charged footer, and on expiry
 * shows a non-cancelable timeout dialog. The organizer or visitor button is chosen from the
 * event's user status on every call. The dialog is stored in fragment.dialog, which
 * PayTimeoutDialogListener later dismisses before cancelling the sign-up.
 */
package com.jaltelin.baomingba.core.event;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.utils.CountDownListener;

class PayCountdownListener implements CountDownListener {
    final EventDetailFooterFragment fragment;

    PayCountdownListener(EventDetailFooterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        StringBuilder payTimeText = new StringBuilder();
        payTimeText.append("立即支付 ");
        // Only minutes and seconds within the current hour are shown. For example, 3725000 ms is
        // 3725 s: hour 1, min 2, seconds 5, giving "(剩余时间02:05)". The hour is dropped from the
        // label.
        int hour = (int) (millisUntilFinished / 1000 / 3600);
        int min = (int) ((millisUntilFinished / 1000 - hour * 3600) / 60);
        if(min <= 9) {
            payTimeText.append("(剩余时间" + String.format("%02d", min));
        } else {
            payTimeText.append("(剩余时间" + min);
        }
        int seconds = (int) (millisUntilFinished / 1000 - hour * 3600 - min * 60);
        if(seconds <= 9) {
            payTimeText.append(":" + String.format("%02d", seconds) + ")");
        } else {
            payTimeText.append(":" + seconds + ")");
        }
        SpannableString ss = new SpannableString(payTimeText);
        // Index 5 is the length of "立即支付 ", so the bracketed countdown part is drawn at 12dip.
        ss.setSpan(new AbsoluteSizeSpan(12, true), 5, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(fragment.eventModel.getUserStatus().isOwned()) {
            // 组织者
            fragment.mChargedOwnedgo2SignUp.setText(ss);
        } else {
            // 收费活动游客
            fragment.mChargedVisitorgo2SignUp.setText(ss);
        }
    }

    @Override
    public void onFinished() {
        // On finish, the label is pinned to 00:00 with the same 12dip span that onTick uses.
        SpannableString ss = new SpannableString("立即支付 (剩余时间00:00)");
        ss.setSpan(new AbsoluteSizeSpan(12, true), 5, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 支付倒计时结束，活动字串修改
        if(fragment.eventModel.getUserStatus().isOwned()) {
            // 组织者
            fragment.mChargedOwnedgo2SignUp.setText(ss);
        } else {
            // 收费活动游客
            fragment.mChargedVisitorgo2SignUp.setText(ss);
        }

        fragment.dialog = new SmartDialogBuilder(fragment.getContext())
                .setTitle("支付超时")
                .setMessage("报名已失败，请重新提交报名")
                .setPositiveButton(R.string.dialog_positive_confirm)
                .setCancelable(false)
                .setPositiveListener(new PayTimeoutDialogListener(this))
                .build();
        fragment.dialog.show();
    }
}
