package com.jaltelin.baomingba.core.event;

import android.os.Build;

class RewardButtonRestartRunnable implements Runnable {
    final RewardButtonTouchListener touchListener;

    RewardButtonRestartRunnable(RewardButtonTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        // API 18 and above use rewardUpAnim; older devices fall back to rewardUpLowApiAnim.
        if (Build.VERSION.SDK_INT >= 18) {
            touchListener.activity.mBtnReward.startAnimation(touchListener.activity.rewardUpAnim);
        } else {
            touchListener.activity.mBtnReward.startAnimation(touchListener.activity.rewardUpLowApiAnim);
        }
    }
}
