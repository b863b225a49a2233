/*
 * Loops on the thread that runs it until the header's refreshing flag turns false or the thread is
 * interrupted, turning rotation and asking for a redraw on each pass.
 */
package com.jaltelin.baomingba.component.customView;

/**
 * Spins the pull-to-refresh icon while the header is refreshing: 10 degrees every 30 ms.
 */
class PtrHeaderRunnable implements Runnable {
    final BMBPtrHeader header;

    PtrHeaderRunnable(BMBPtrHeader header) {
        this.header = header;
    }

    @Override
    public void run() {
        while (header.refreshing) {
            // Wraps at 360, so 350 becomes 0. postInvalidate, unlike invalidate, may be called
            // from any thread.
            header.rotation = (header.rotation + 10) % 360;
            header.postInvalidate();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
