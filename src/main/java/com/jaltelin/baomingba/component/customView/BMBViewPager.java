/*
 * ViewPager that catches any Exception thrown by the base touch and intercept handling and reports
 * the event as not handled instead.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BMBViewPager extends ViewPager {

    public BMBViewPager(Context context) {
        super(context);
    }

    public BMBViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // false is returned both when super declines the event and when it throws.
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        }catch (Exception e){}
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        }catch (Exception e){}
        return result;
    }
}
