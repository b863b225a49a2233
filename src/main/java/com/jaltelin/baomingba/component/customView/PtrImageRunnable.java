/*
 * Loops until the view's refreshing flag turns false or the thread is interrupted, advancing
 * rotation and asking for a redraw on each pass.
 */
package com.jaltelin.baomingba.component.customView;

/**
 * Spins the pull-to-refresh image while it is refreshing: 10 degrees every 30 ms.
 */
class PtrImageRunnable implements Runnable {
    final BMBPtrImageView view;

    PtrImageRunnable(BMBPtrImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (view.refreshing) {
            // Wraps at 360, so 350 becomes 0; postInvalidate may be called off the UI thread.
            view.rotation = (view.rotation + 10) % 360;
            view.postInvalidate();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
