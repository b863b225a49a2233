/*
 * The defaults let a host implement only what it needs. Without overrides, onCaptureTouch reaches
 * dispatchCaptureTouch, which returns false, so nothing is consumed, and onGuideSceneClick does
 * nothing.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.MotionEvent;

/**
 * Gets the touches of a CaptureTouchScrollView first while capture is on; true consumes one. A
 * host overrides onCaptureTouch or dispatchCaptureTouch, which the default hands on to.
 */
public interface CaptureTouchListener {

    default boolean onCaptureTouch(MotionEvent ev) {
        return dispatchCaptureTouch(ev);
    }

    default boolean dispatchCaptureTouch(MotionEvent ev) {
        return false;
    }

    /**
     * The scene picked in the publish guide was tapped.
     */
    default void onGuideSceneClick() {
    }
}
