/*
 * Adapts CountDownTimer to a CountDownListener by forwarding each tick's remaining milliseconds
 * and then the finish event. A null listener lets the timer run without reporting anything. As
 * with any CountDownTimer, nothing happens until start() is called.
 */
package com.jaltelin.baomingba.utils;

import android.os.CountDownTimer;

public class CountDownHelper extends CountDownTimer {

    private CountDownListener listener;

    public CountDownHelper(long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(listener != null){
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if(listener != null){
            listener.onFinished();
        }
    }
}
