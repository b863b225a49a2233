/*
 * Shows the favor hint view as its animation starts and sets it to GONE as the animation ends.
 * Between runs the hint is hidden and takes no layout space.
 */
package com.jaltelin.baomingba.core.event;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FavorHintAnimatorListener extends AnimatorListenerAdapter {
    final EventDetailActivity activity;

    FavorHintAnimatorListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mFavorHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mFavorHint.setVisibility(View.GONE);
    }
}
