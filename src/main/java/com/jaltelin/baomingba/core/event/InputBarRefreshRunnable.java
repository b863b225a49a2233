package com.jaltelin.baomingba.core.event;

/**
 * Posted task that hides the comment input bar.
 */
class InputBarRefreshRunnable implements Runnable {
    final EventDetailActivity activity;

    InputBarRefreshRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mInputBar.hide();
    }
}
