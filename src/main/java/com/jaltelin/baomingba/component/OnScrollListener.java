/*
 * Callbacks for a BMBScrollView's over-scroll and its vertical scroll changes, with clamp flags
 * and old and new offsets.
 */
package com.jaltelin.baomingba.component;

public interface OnScrollListener {
    void onOverScrolled(int l, int t, boolean clampedX, boolean clampedY);
    void onScrollChanged(BMBScrollView scrollView, int y, int oldY) ;
}
