/*
 * Lets EventDetailActivity's animateRewardButton be passed anywhere a Runnable is taken, such as a
 * handler or a view post.
 */
package com.jaltelin.baomingba.core.event;

class AnimateRewardButtonRunnable implements Runnable {

    final EventDetailActivity activity;

    AnimateRewardButtonRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Running this only starts the reward button animation.
        activity.animateRewardButton();
    }
}
