/*
 * Calls toggleSweepPhase at every repeat of the animator it is added to, so it acts only on an
 * animator that repeats. Start and end events are ignored.
 */
package com.jaltelin.baomingba.component.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Each repeat of the arc animation switches between growing and shrinking the arc.
 */
class ArcAnimatorListener extends AnimatorListenerAdapter {
    final CircularProgressBlueView view;

    ArcAnimatorListener(CircularProgressBlueView view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        view.toggleSweepPhase();
    }
}
