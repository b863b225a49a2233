/*
 * Deferred task that smoothly scrolls the activity's scroll container vertically by a fixed
 * distance. A positive value moves further down the page, a negative one back up.
 */
package com.jaltelin.baomingba.core.event;

class ScrollByRunnable implements Runnable {
    final EventDetailActivity activity;
    final int scrollDistance;

    ScrollByRunnable(EventDetailActivity activity, int scrollDistance) {
        this.activity = activity;
        this.scrollDistance = scrollDistance;
    }

    @Override
    public void run() {
        activity.mScrollContainer.smoothScrollBy(0, scrollDistance);
    }
}
