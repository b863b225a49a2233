/*
 * Renders the pay countdown on one of the activity's two pay buttons, chosen by isOrganizer. Each
 * tick rebuilds a label with the remaining minutes and seconds. When the countdown finishes, the
 * label is fixed at zero and a non-cancelable timeout dialog is shown, whose confirm goes to
 * PayTimeoutDialogListener.
 */
package com.jaltelin.baomingba.core.manage;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.utils.CountDownListener;

class PayCountdownView implements CountDownListener {
    final EventManageActivity activity;

    PayCountdownView(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long left) {
        StringBuilder sb = new StringBuilder();
        sb.append("立即支付 ");
        // For example, left = 3725000 ms gives hour 1, minute (3725 - 3600) / 60 = 2, and second
        // 3725 - 3600 - 120 = 5, so the label reads "(剩余时间02:05)". Hours are only subtracted and
        // never printed.
        int hour = (int) (left/1000/3600);
        int minute = (int) ((left/1000 - hour*60*60)/60);
        if(minute <= 9){
            sb.append("(剩余时间"+ String.format("%02d", minute));
        }else{
            sb.append("(剩余时间"+minute);
        }
        int second = (int) (left/1000 - hour*60*60 - minute*60);
        if(second <= 9){
            sb.append(":"+ String.format("%02d", second)+")");
        }else{
            sb.append(":"+second+")");
        }

        SpannableString sp = new SpannableString(sb);
        // Index 5 is just past the four-character prefix and its space, so only the bracketed time
        // is sized at 15 dip, the true argument selecting dip units.
        sp.setSpan(new AbsoluteSizeSpan(15,true),
                5,sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Organizers get the full-size payButton and others smallPayButton; only one of the two is
        // updated per tick.
        if (activity.isOrganizer) {
            activity.payButton.setText(sp);
        } else {
            activity.smallPayButton.setText(sp);
        }
    }

    @Override
    public void onFinished() {
        SpannableString sp = new SpannableString("立即支付 (剩余时间00:00)");
        sp.setSpan(new AbsoluteSizeSpan(15,true),
                5,sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (activity.isOrganizer) {
            activity.payButton.setText(sp);
        } else {
            activity.smallPayButton.setText(sp);
        }
        // Without a context no dialog is shown, and smartDialog keeps its previous value.
        if(activity.dialogActivity != null){
            // Cancelable is false, so the dialog can only be closed by its confirm button.
            activity.smartDialog = new SmartDialogBuilder(activity.dialogActivity)
                    .setTitle("支付超时")
                    .setMessage("报名已失败，请重新提交报名")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .setPositiveListener(new PayTimeoutDialogListener(this))
                    .show();
        }
    }
}
