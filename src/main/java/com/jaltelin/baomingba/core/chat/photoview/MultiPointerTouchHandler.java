/*
 * Tracks which finger drives dragging when several touch the screen, and gives the base handler
 * coordinates for that finger. onTouchEvent updates the active pointer id on down, up, cancel and
 * secondary-pointer-up, turns it into an index for the current event, and then delegates to the
 * base class, which reads positions through getActivePointerX and getActivePointerY.
 */
package com.jaltelin.baomingba.core.chat.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

/**
 * Implementation of {@link BaseTouchHandler} that uses the multi-pointer
 * {@link MotionEvent} API available from {@link Build.VERSION_CODES#ECLAIR Eclair}.
 */
@TargetApi(Build.VERSION_CODES.ECLAIR)
class MultiPointerTouchHandler extends BaseTouchHandler {
    /**
     * -1 means no pointer is tracked, as after ACTION_UP or ACTION_CANCEL.
     */
    private int activePointerId = -1;
    private int activePointerIndex = 0;

    public MultiPointerTouchHandler(Context context) {
        super(context);
    }

    @Override
    float getActivePointerX(MotionEvent event) {
        float x = 0;
        try {
            // If the tracked id is absent from this event, findPointerIndex gave -1, the indexed
            // call throws, and the first pointer's value is used instead.
            x = event.getX(activePointerIndex);
        } catch (Exception e) {
            x = event.getX();
        }
        return x;
    }

    @Override
    float getActivePointerY(MotionEvent event) {
        float y = 0;
        try {
            y = event.getY(activePointerIndex);
        } catch (Exception e) {
            y = event.getY();
        }
        return y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The lifted pointer's index is in the high byte: action 0x0106 gives 0x0100 >> 8
                // = 1.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // The active pointer went up: switch to the other one
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // Index 0 or 1, whichever pointer stayed down, takes over, and lastTouchX/Y
                    // move to its position.
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastTouchX = event.getX(newPointerIndex);
                    lastTouchY = event.getY(newPointerIndex);
                }
                break;
        }
        activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        return super.onTouchEvent(event);
    }
}
