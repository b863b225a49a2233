/*
 * Bound to the main looper, so anything posted to it runs on the UI thread. It keeps a strong
 * reference to its widget.
 */
package com.jaltelin.baomingba.component.customView;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler on which a tab widget times its double-click window.
 */
class ClickDelayHandler extends Handler {
    final BMBTabWidget widget;

    ClickDelayHandler(BMBTabWidget widget) {
        super(Looper.getMainLooper());
        this.widget = widget;
    }
}
