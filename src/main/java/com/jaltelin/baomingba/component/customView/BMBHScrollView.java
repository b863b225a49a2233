/*
 * Horizontal scroll view with no fading edges that lets a gesture detector share the intercept
 * decision: a touch is taken from the children only when the base scroll view wants it and the
 * detector also reports it as handled.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class BMBHScrollView extends HorizontalScrollView {
    private GestureDetector gestureDetector;

    public BMBHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each constructor builds the detector around a listener bound to this view and sets the
        // fade length to 0, so no edge fade is drawn.
        gestureDetector = new GestureDetector(new HorizontalScrollGestureListener(this));
        setFadingEdgeLength(0);
    }

    public BMBHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(new HorizontalScrollGestureListener(this));
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
}
