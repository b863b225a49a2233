/*
 * Delayed task posted by RewardAnimationListener that loads the reward_image_resume animation and
 * starts it on the activity's reward button, reaching the activity through the listener that
 * scheduled it.
 */
package com.jaltelin.baomingba.core.event;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jaltelin.baomingba.R;

class RewardAnimationResumeRunnable implements Runnable {

    final RewardAnimationListener owner;

    RewardAnimationResumeRunnable(RewardAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Loaded afresh on each run, so every run starts a new Animation instance.
        Animation RotateAnimation = AnimationUtils.loadAnimation(owner.activity, R.anim
                .reward_image_resume);
        owner.activity.mBtnReward.startAnimation(RotateAnimation);
    }

}
