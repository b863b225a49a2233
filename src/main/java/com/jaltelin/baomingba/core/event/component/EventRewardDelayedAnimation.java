/*
 * Plays the reward button's release animation, choosing between two animations by platform
 * version.
 */
package com.jaltelin.baomingba.core.event.component;

import android.os.Build;

class EventRewardDelayedAnimation implements Runnable {
    final EventRewardTouchListener listener;

    EventRewardDelayedAnimation(EventRewardTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // API level 18 and above get releaseAnim; older devices fall back to releaseLowApiAnim.
        if (Build.VERSION.SDK_INT >= 18) {
            this.listener.widget.mBtnReward.startAnimation(this.listener.widget.releaseAnim);
        } else {
            this.listener.widget.mBtnReward.startAnimation(this.listener.widget.releaseLowApiAnim);
        }

    }
}
