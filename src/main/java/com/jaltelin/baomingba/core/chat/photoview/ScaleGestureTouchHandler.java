/*
 * Adds pinch scaling on top of the multi-pointer drag handling. Every event goes to a
 * ScaleGestureDetector before the parent processes it, and isScaling reports whether a pinch is
 * under way.
 */
package com.jaltelin.baomingba.core.chat.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Implementation of {@link BaseTouchHandler} which also scales with a
 * {@link ScaleGestureDetector}.
 */
@TargetApi(Build.VERSION_CODES.FROYO)
class ScaleGestureTouchHandler extends MultiPointerTouchHandler {
    private final ScaleGestureDetector scaleDetector;
    /**
     * Field initializers run after super(context) returns and before the constructor body, so this
     * listener already exists when the detector is built.
     */
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);

    public ScaleGestureTouchHandler(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
