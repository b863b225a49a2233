package com.jaltelin.baomingba.core.event;

class ReloadRunnable implements Runnable {

    final EventDetailActivity activity;

    ReloadRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Running this only starts the reward button animation.
        activity.animateRewardButton();
    }
}
