/*
 * Follows one pointer through down, move, up and cancel, and feeds the moves of a drag to a
 * VelocityTracker. A move counts as a drag once it is at least the touch slop away from the down
 * point. After that, every move goes to onDrag as a delta unless isScaling reports a pinch. On
 * release after a drag, a fast enough velocity goes to onFling with the release point. By default
 * the first pointer is used and scaling is never reported; subclasses override getActivePointerX/Y
 * and isScaling.
 */
package com.jaltelin.baomingba.core.chat.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns touch events into drag and fling calls on an {@link OnGestureListener}. Subclasses say
 * which pointer is active and whether a pinch is in progress.
 */
abstract class BaseTouchHandler {
    /**
     * May be null; every callback checks it first.
     */
    OnGestureListener listener;
    /**
     * The down point until a drag starts, then the point of the last drag step; deltas are
     * measured from here.
     */
    float lastTouchX;
    float lastTouchY;

    private final float touchSlop;
    private final float minimumVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Stays true from the first move past the slop until the next down.
     */
    private boolean dragging;

    public BaseTouchHandler(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    float getActivePointerX(MotionEvent event) {
        return event.getX();
    }

    float getActivePointerY(MotionEvent event) {
        return event.getY();
    }

    public boolean isScaling() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new tracker for each gesture, recycled on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                lastTouchX = getActivePointerX(event);
                lastTouchY = getActivePointerY(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = getActivePointerX(event);
                float y = getActivePointerY(event);
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;
                if (!dragging) {
                    // Until the drag starts, the distance is measured from the down point; with a
                    // slop of 8 px, a move to dx 6, dy 6 (about 8.5 px) starts the drag and is
                    // itself reported.
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    // No drag while two fingers are pinching.
                    if (!isScaling() && listener != null) {
                        listener.onDrag(dx, dy);
                    }
                    // Updated even while a pinch is running, so a drag after the pinch continues
                    // from the current point without a jump.
                    lastTouchX = x;
                    lastTouchY = y;
                    // Moves before the drag starts never reach the tracker.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    lastTouchX = getActivePointerX(event);
                    lastTouchY = getActivePointerY(event);
                    velocityTracker.addMovement(event);
                    // 1000 gives pixels per second, the unit of minimumVelocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vX = velocityTracker.getXVelocity();
                    float vY = velocityTracker.getYVelocity();
                    // Either axis alone can reach the threshold.
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumVelocity && listener != null) {
                        // The velocity is passed on negated.
                        listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                    }
                }
                recycleVelocityTracker();
                break;
        }
        // Every event is consumed, whatever its action.
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
