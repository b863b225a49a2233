package com.jaltelin.baomingba.core.chat.photoview;

/**
 * The interface used to listen for drag, scale and fling gestures.
 */
public interface OnGestureListener {
    /**
     * Called when a drag event has occurred.
     *
     * @param dx Change in the x position.
     * @param dy Change in the y position.
     */
    void onDrag(float dx, float dy);

    /**
     * Called when a scale event has occurred.
     *
     * @param scaleFactor Scale factor.
     * @param focusX      Focal x location of the scale.
     * @param focusY      Focal y location of the scale.
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * Called when a fling event has occurred.
     *
     * @param startX    Starting x position of the fling.
     * @param startY    Starting y position of the fling.
     * @param velocityX Velocity on the x axis.
     * @param velocityY Velocity on the y axis.
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

}
