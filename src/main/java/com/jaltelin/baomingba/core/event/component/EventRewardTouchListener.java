/*
 * Animates the reward button on touch. Touch down plays a press-down animation. When the finger
 * lifts or the gesture is cancelled, a release animation is posted for 110 ms later.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.MotionEvent;
import android.view.View;

import com.jaltelin.baomingba.utils.DebugLog;

class EventRewardTouchListener implements View.OnTouchListener {
    final EventRewardEntryWidget widget;

    EventRewardTouchListener(EventRewardEntryWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        DebugLog.logInfo("", "btnReward event.getAction() =  " + event.getAction());
        // Raw action codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; moves and
        // other actions start nothing.
        if (event.getAction() == 0) {
            DebugLog.logInfo("", "btnReward event.getAction() == MotionEvent.ACTION_DOWN ");
            this.widget.mBtnReward.startAnimation(this.widget.pressDownAnim);
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            DebugLog.logInfo("", "btnReward event.getAction() == MotionEvent.ACTION_UP || CANCEL " + this.widget.pressDownAnim.hasEnded() + ", " + this.widget.pressDownAnim.hasStarted());
            this.widget.mBtnReward.postDelayed(new EventRewardDelayedAnimation(this), 110L);
        }

        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
