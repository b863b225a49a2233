/*
 * View-animation listener that chains the bounce after the container's push-in ends, reaching the
 * same startBounceAnimation step DiceTask runs; start and repeat do nothing.
 */
package com.jaltelin.baomingba.component.dialog;

import android.view.animation.Animation;

/**
 * Before API 18 the buttons cannot fly in; they bounce once the container has pushed in.
 */
class RewardPushInListener implements Animation.AnimationListener {
    final BMBRewardDialog dialog;

    RewardPushInListener(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.startBounceAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
