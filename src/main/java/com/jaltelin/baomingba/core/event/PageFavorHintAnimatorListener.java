/*
 * Animator listener bound to EventDetailPageActivity. It switches mFavorHint's visibility at the
 * start and at the end of the animation it is attached to.
 */
package com.jaltelin.baomingba.core.event;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * mFavorHint is visible only while the animation lasts. It is set GONE on end, including after a
 * cancel.
 */
class PageFavorHintAnimatorListener extends AnimatorListenerAdapter {
    final EventDetailPageActivity activity;

    PageFavorHintAnimatorListener(EventDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.activity.mFavorHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Uses GONE rather than INVISIBLE, so the hint also gives up its layout space once it is
        // hidden.
        this.activity.mFavorHint.setVisibility(View.GONE);
    }
}
