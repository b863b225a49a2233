/*
 * When run, it sets waitingSecondClick to false on the widget it was built for.
 */
package com.jaltelin.baomingba.component.customView;

/**
 * Ends the double-click window of a tab widget.
 */
class ResetClickRunnable implements Runnable {
    final BMBTabWidget widget;

    ResetClickRunnable(BMBTabWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        widget.waitingSecondClick = false;
    }
}
