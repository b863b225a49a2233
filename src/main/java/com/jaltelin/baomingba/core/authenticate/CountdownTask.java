package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.utils.LogUtil;

/**
 * Runs off the UI thread. It decrements countdown once a second and posts each value to the UI.
 * Setting stopped ends it early. Starting at 60, it shows 59 first and 0 last.
 */
class CountdownTask implements Runnable {
    final InputPhoneFragment fragment;

    CountdownTask(InputPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        while (this.fragment.countdown > 0 && !this.fragment.stopped) {
            fragment.countdown--;
            final String downText = this.fragment.countdown + "秒后重发";
            this.fragment.getActivity().runOnUiThread(new CountdownUpdateTask(this, downText));
            LogUtil.info("BMB", "countdown " + this.fragment.countdown);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
        // The finish callback runs only when the count ran out, not when it was stopped.
        if (!this.fragment.stopped) {
            this.fragment.getActivity().runOnUiThread(new CountdownRestartTask(this));
        }
    }
}
