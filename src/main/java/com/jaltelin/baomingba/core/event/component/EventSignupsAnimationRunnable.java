/*
 * Deferred task that starts the sign-ups widget's signup animation at index 0, using the two
 * animator sets captured at construction.
 */
package com.jaltelin.baomingba.core.event.component;

import android.animation.AnimatorSet;

class EventSignupsAnimationRunnable implements Runnable {
    final EventSignupsWidget widget;
    final AnimatorSet firstSet;
    final AnimatorSet secondSet;

    EventSignupsAnimationRunnable(EventSignupsWidget widget, AnimatorSet firstSet, AnimatorSet secondSet) {
        this.widget = widget;
        this.firstSet = firstSet;
        this.secondSet = secondSet;
    }

    @Override
    public void run() {
        // Each run passes the same two sets given at construction, so repeated runs reuse them
        // instead of building new ones.
        this.widget.playSignupAnimation(0, this.firstSet, this.secondSet);
    }
}
