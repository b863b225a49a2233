/*
 * Holds the detail activity so that hiding mInputBar can be handed off as a task and run later.
 */
package com.jaltelin.baomingba.core.event;

/**
 * Posted task that hides the comment input bar.
 */
class HideInputBarRunnable implements Runnable {
    final EventDetailActivity activity;

    HideInputBarRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mInputBar.hide();
    }
}
