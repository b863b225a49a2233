/*
 * Per-frame listener that copies the animator's current value into the favor hint view's alpha.
 * The cast requires the animator to produce float values.
 */
package com.jaltelin.baomingba.core.event;

import android.animation.ValueAnimator;

class FavorHintAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final EventDetailActivity activity;

    FavorHintAlphaUpdateListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float factor = (float) valueAnimator.getAnimatedValue();
        activity.mFavorHint.setAlpha(factor);
    }
}
