package com.jaltelin.baomingba.core.event;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * mFavorHint is visible only while the animation lasts. It is set GONE on end, including after a
 * cancel.
 */
class FavorHintAnimatorListener2 extends AnimatorListenerAdapter {
    final EventDetailPageActivity activity;

    FavorHintAnimatorListener2(EventDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.activity.mFavorHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.mFavorHint.setVisibility(View.GONE);
    }
}
