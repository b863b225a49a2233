/*
 * FrameLayout that intercepts every touch event, so its children never receive touches and all of
 * them go to its own onTouchEvent.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class BMBFocusableLayout extends FrameLayout{
    public BMBFocusableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
