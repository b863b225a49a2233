/*
 * Sets each animated float as both the X and Y scale of the activity's favour layer, so it grows
 * evenly: 1.2 enlarges it by a fifth.
 */
package com.jaltelin.baomingba.core.event;

import android.animation.ValueAnimator;

class FavorLayerScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final EventDetailPageActivity activity;

    FavorLayerScaleListener(EventDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float offset = (float) animation.getAnimatedValue();
        this.activity.mFavorLayer.setScaleX(offset);
        this.activity.mFavorLayer.setScaleY(offset);
    }
}
