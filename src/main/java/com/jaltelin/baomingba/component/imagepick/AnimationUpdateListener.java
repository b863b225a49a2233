/*
 * Animator update callback tied to a folder popup click listener; on each frame it reads the
 * animated value as an int and stores nothing.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.animation.ValueAnimator;

class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FolderPopupClickListener clickListener;

    AnimationUpdateListener(FolderPopupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer value = (int) valueAnimator.getAnimatedValue();
    }
}
