/*
 * Turns the small cancel button into a countdown label. Each tick disables the button and sets its
 * text to a prefix plus the formatted remaining time. When recFlag is 2 or 3, the prefix speaks of
 * the event ending, and at the finish the button stays disabled and the collect button is enabled.
 * Otherwise the finish turns it into a clickable blue button that opens the detail page.
 */
package com.jaltelin.baomingba.core.manage;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.CountDownListener;
import com.jaltelin.baomingba.utils.DateTimeUtils;

class CountdownListener implements CountDownListener {
    final EventManageActivity activity;

    CountdownListener(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String durationText = DateTimeUtils.formatDuration(millisUntilFinished);
        TextView view = activity.smallCancelButton;
        view.setEnabled(false);

        SpannableString spannableString;
        if (activity.eventModel.getRecFlag() == 2 || activity.eventModel.getRecFlag() == 3) {
            spannableString = new SpannableString("距离活动结束" + durationText);
        } else {
            spannableString = new SpannableString("距离开抢还有" + durationText);
        }

        // Both prefixes are six characters long, so offset 6 starts the span at the duration text.
        // For example, a five-character duration gives length 11, and characters 6 to 10 are sized
        // at 15 dip.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 6, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    @Override
    public void onFinished() {
        TextView view = activity.smallCancelButton;
        // Returns when the button is missing or hidden, so a countdown that ends after the button
        // was hidden leaves it untouched.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }

        if (activity.eventModel.getRecFlag() == 2 || activity.eventModel.getRecFlag() == 3) {
            view.setEnabled(false);
            activity.setCollectButtonState(true);
        } else {
            view.setEnabled(true);
            view.setText("戳这里抢福利(点击打开详情页)");
            view.setTextColor(activity.getResources().getColor(R.color.white));
            view.setBackgroundResource(R.drawable.btn_bkg_normal_blue);

            view.setOnClickListener(new CountdownClickListener(this));
        }

    }
}
