/*
 * ScrollView that reports over-scroll events to an OnScrollListener and also calls its
 * onScrollChanged when the content bottom comes within 16 dp of the viewport bottom.
 */
package com.jaltelin.baomingba.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.jaltelin.baomingba.utils.DensityUtils;

public class BMBScrollView extends ScrollView {

    OnScrollListener scrollListener;

    public void setScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public BMBScrollView(Context context) {
        super(context);
    }

    public BMBScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BMBScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (scrollListener != null) {
            scrollListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

        // distance from the bottom that counts as reaching it
        int offset = DensityUtils.dpToPx(getContext(), 16);
        // Remaining distance = last child's bottom minus the viewport bottom; e.g. bottom 2000,
        // height 800, scrollY 1190 leaves 10 px, which is within 32 px at density 2, so the
        // listener is notified.
        if (getChildAt(getChildCount() - 1).getBottom() - (getHeight() + getScrollY()) <= offset) {
            if (scrollListener != null) {
                scrollListener.onScrollChanged(this, scrollX, scrollY);
            }
        }
    }

}
