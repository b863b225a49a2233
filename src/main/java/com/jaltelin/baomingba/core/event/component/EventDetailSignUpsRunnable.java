/*
 * Deferred task that plays the sign-ups widget's entrance animation whenever it is run.
 */
package com.jaltelin.baomingba.core.event.component;

class EventDetailSignUpsRunnable implements Runnable {
    final EventDetailSignUpsWidget widget;

    EventDetailSignUpsRunnable(EventDetailSignUpsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        this.widget.playEntranceAnimation();
    }
}
