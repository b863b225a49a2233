/*
 * Applies the animator's current float value as the favor layer's X and Y scale on each frame.
 * Using the same value for both keeps the aspect ratio as it grows or shrinks.
 */
package com.jaltelin.baomingba.core.event;

import android.animation.ValueAnimator;

class FavorLayerScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final EventDetailActivity activity;

    FavorLayerScaleUpdateListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scale = (float) valueAnimator.getAnimatedValue();
        activity.mFavorLayer.setScaleX(scale);
        activity.mFavorLayer.setScaleY(scale);
    }
}
