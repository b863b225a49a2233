/*
 * Deferred task that hides the comments widget's input bar each time it runs.
 */
package com.jaltelin.baomingba.core.event.component;

class EventDetailCommentsRunnable implements Runnable {
    final EventDetailCommentsWidget widget;

    EventDetailCommentsRunnable(EventDetailCommentsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        this.widget.inputBar.hide();
    }
}
