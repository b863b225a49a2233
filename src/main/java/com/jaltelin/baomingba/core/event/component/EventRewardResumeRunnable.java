/*
 * Plays the reward button's resume animation; the animation listener posts it one second after the
 * earlier animation ends.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jaltelin.baomingba.R;

class EventRewardResumeRunnable implements Runnable {
    final EventRewardAnimationListener listener;

    EventRewardResumeRunnable(EventRewardAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The animation is loaded from resources on every run, so each run starts a fresh
        // instance.
        Animation animation = AnimationUtils.loadAnimation(this.listener.widget.getContext(), R.anim.reward_image_resume);
        this.listener.widget.mBtnReward.startAnimation(animation);
    }
}
