/*
 * Animator listener bound to EventDetailPageActivity. It toggles mFavorLayer's visibility at the
 * two ends of the animation it is attached to.
 */
package com.jaltelin.baomingba.core.event;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows mFavorLayer only while the animation runs. onAnimationEnd also follows a cancel, so the
 * layer is hidden either way.
 */
class PageFavorLayerAnimatorListener extends AnimatorListenerAdapter {
    final EventDetailPageActivity activity;

    PageFavorLayerAnimatorListener(EventDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.activity.mFavorLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE also removes the layer from layout, so once the animation ends the layer takes no
        // space.
        this.activity.mFavorLayer.setVisibility(View.GONE);
    }
}
