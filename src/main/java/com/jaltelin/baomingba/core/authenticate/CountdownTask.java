package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.utils.LogUtil;

/**
 * Runs off the UI thread. It decrements countdown once a second and posts each value to the UI.
 * Destroying the view ends it early. Starting at 60, it shows 59 first and 0 last.
 */
class CountdownTask implements Runnable {
    final InputPhoneFragment fragment;

    CountdownTask(InputPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        while (this.fragment.countdownSeconds > 0 && !this.fragment.destroyed) {
            fragment.countdownSeconds--;
            final String downText = this.fragment.countdownSeconds + "秒后重发";
            this.fragment.getActivity().runOnUiThread(new CountdownUpdateTask(this, downText));
            LogUtil.info("BMB", "countdown " + this.fragment.countdownSeconds);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
        // The finish callback runs only when the count ran out, not when it was stopped.
        if (!this.fragment.destroyed) {
            this.fragment.getActivity().runOnUiThread(new CountdownRestartTask(this));
        }
    }
}
