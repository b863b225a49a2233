/*
 * Makes the favor layer visible when its animation starts and sets it to GONE when it ends.
 * Outside a run, the layer neither draws nor occupies layout space.
 */
package com.jaltelin.baomingba.core.event;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FavorLayerAnimatorListener extends AnimatorListenerAdapter {
    final EventDetailActivity activity;

    FavorLayerAnimatorListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mFavorLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mFavorLayer.setVisibility(View.GONE);
    }
}
