/*
 * Forwards pinch-zoom steps from a ScaleGestureDetector to the listener held by a
 * ScaleGestureTouchHandler. Each step is passed on as its scale factor together with the gesture's
 * focus point.
 */
package com.jaltelin.baomingba.core.chat.photoview;

import android.view.ScaleGestureDetector;

/**
 * Passes pinch scale steps on to the handler's gesture listener.
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    final ScaleGestureTouchHandler handler;

    ScaleListener(ScaleGestureTouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // A NaN or infinite factor would corrupt the matrix, so it is dropped.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        if (handler.listener != null) {
            handler.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
