package com.jaltelin.baomingba.component.customView;

import android.view.MotionEvent;

/**
 * Gets the touches of a CaptureTouchScrollView first while capture is on; true consumes one.
 */
public interface CaptureTouchListener {

    default boolean onCaptureTouch(MotionEvent ev) {
        return dispatchCaptureTouch(ev);
    }

    boolean dispatchCaptureTouch(MotionEvent ev);

    void onGuideSceneClick();
}
