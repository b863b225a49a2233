package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

import android.os.CountDownTimer;

import com.jaltelin.baomingba.utils.DateTimeUtils;

/**
 * Counts down to expiry for one row, refreshing its label once per interval.
 */
class EndCountDownTimer extends CountDownTimer {

    final WelfareEventItemViewHolder holder;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and
     *                          {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    EndCountDownTimer(WelfareEventItemViewHolder holder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        holder.mCntDownLabel.setText(DateTimeUtils.formatDurationClock(millisUntilFinished));
    }

    /**
     * When the countdown ends, the holder recomputes its state. That normally moves the row to the
     * ended display.
     */
    @Override
    public void onFinish() {
        holder.updateCountDown();
    }
}
