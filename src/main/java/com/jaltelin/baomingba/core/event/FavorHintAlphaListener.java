/*
 * Copies each animated value onto the activity's favour hint as its alpha. The animator must
 * produce floats, or the cast throws.
 */
package com.jaltelin.baomingba.core.event;

import android.animation.ValueAnimator;

class FavorHintAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final EventDetailPageActivity activity;

    FavorHintAlphaListener(EventDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        this.activity.mFavorHint.setAlpha(alpha);
    }
}
