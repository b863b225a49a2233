/*
 * UI-thread step of the countdown that writes one precomputed label into the fragment's countdown
 * text view, reached through the parent runnable.
 */
package com.jaltelin.baomingba.core.pay.password;

class CountDownTextRunnable implements Runnable {
    final CountDownRunnable parent;
    final String            text;

    CountDownTextRunnable(CountDownRunnable countDownRunnable, String str) {
        this.parent = countDownRunnable;
        this.text   = str;
    }

    @Override
    public void run() {
        parent.fragment.mValidateCntDown.setText(text);
    }
}
