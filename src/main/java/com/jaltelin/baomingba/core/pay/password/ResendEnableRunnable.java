/*
 * Final UI-thread step of the countdown; it tells the fragment to enable its send button again.
 */
package com.jaltelin.baomingba.core.pay.password;

class ResendEnableRunnable implements Runnable {
    final CountDownRunnable parent;

    ResendEnableRunnable(CountDownRunnable countDownRunnable) {
        this.parent = countDownRunnable;
    }

    @Override
    public void run() {
        parent.fragment.enableSendButton();
    }
}
