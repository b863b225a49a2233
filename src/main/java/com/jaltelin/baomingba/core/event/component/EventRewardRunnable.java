/*
 * Deferred task that plays the reward entry widget's bounce animation each time it is run.
 */
package com.jaltelin.baomingba.core.event.component;

class EventRewardRunnable implements Runnable {
    final EventRewardEntryWidget widget;

    EventRewardRunnable(EventRewardEntryWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        this.widget.playBounceAnimation();
    }
}
