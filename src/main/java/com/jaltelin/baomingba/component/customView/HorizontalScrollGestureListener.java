/*
 * Gesture listener that reports a scroll as handled only when it moves more horizontally than
 * vertically.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HorizontalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BMBHScrollView scrollView;

    HorizontalScrollGestureListener(BMBHScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Example: distanceX -12 with distanceY 5 gives true; equal magnitudes give false.
        return Math.abs(distanceX) > Math.abs(distanceY);
    }
}
