package com.jaltelin.baomingba.core.event;

import android.view.MotionEvent;
import android.view.View;

import com.jaltelin.baomingba.utils.DebugLog;

/**
 * Plays a press-down animation on touch and a release animation shortly after the finger lifts or
 * the gesture is cancelled.
 */
class RewardButtonTouchListener implements View.OnTouchListener {
    final EventDetailActivity activity;

    RewardButtonTouchListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        DebugLog.debug("DEVLOGTAG", "btnReward event.getAction() =  " + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            DebugLog.debug("DEVLOGTAG", "btnReward event.getAction() == MotionEvent.ACTION_DOWN ");
            activity.mBtnReward.startAnimation(activity.rewardDownAnim);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            DebugLog.debug("DEVLOGTAG", "btnReward event.getAction() == MotionEvent.ACTION_UP || CANCEL " + activity.rewardDownAnim.hasEnded() + ", " + activity.rewardDownAnim.hasStarted());
            // The release animation starts 110 ms after lift or cancel.
            activity.mBtnReward.postDelayed(new RewardButtonRestartRunnable(this), 110L);
        }
        // Returning false leaves the event unconsumed, so the button's normal click handling still
        // runs.
        return false;
    }
}
