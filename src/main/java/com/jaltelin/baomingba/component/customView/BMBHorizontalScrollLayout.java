/*
 * Horizontal scroll view that treats taps landing outside its first child as a separate area once
 * a ScrollPermissionCheck is set. In that case the down point is stored, and an up within the
 * touch slop returns the check's answer instead of the normal scroll handling. Touches inside the
 * child, other actions, and the cases with no check or no child all fall through to the base
 * scroll view.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

public class BMBHorizontalScrollLayout extends HorizontalScrollView {
    /**
     * Down coordinates of a touch outside the child, compared with the up coordinates to tell a
     * tap from a drag.
     */
    private float downX;
    private float downY;
    private ScrollPermissionCheck touchInvalidAreaListener;

    public BMBHorizontalScrollLayout(Context context) {
        super(context);
    }

    public BMBHorizontalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BMBHorizontalScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchInvalidAreaListener(ScrollPermissionCheck listener) {
        this.touchInvalidAreaListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a check the view behaves exactly like a plain HorizontalScrollView.
        if(touchInvalidAreaListener == null) {
            return super.onTouchEvent(ev);
        } else {
            if (!isEnabled()) {
                // A disabled view that is clickable still consumes the touch events, it just doesn't respond to them.
                return isClickable() || isLongClickable();
            }

            final float x = ev.getX();
            final float y = ev.getY();
            if (getChildCount() > 0) {
                View view = getChildAt(0);
                // Hit test against the child's bounds in this view's coordinates; points on the
                // edges count as inside.
                boolean inView =
                        x >= view.getX() && x <= view.getX() + view.getWidth() && y >= view.getY() && y <= view.getY() + view.getHeight();
                // Touches outside the child are handled as the invalid area
                if (!inView) {
                    switch (ev.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = x;
                            downY = y;
                            setPressed(true);
                            break;
                        case MotionEvent.ACTION_UP:
                            setPressed(false);
                            // Example: with a slop of 16 px, a press at (10, 300) released at (20,
                            // 305) moves 10 and 5, so it counts as a tap and the check decides the
                            // return value. A larger move breaks out of the switch and falls
                            // through to the base handling.
                            if (Math.abs(downX - x) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() &&
                                    Math.abs(downY - y) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                                if (touchInvalidAreaListener != null) {
                                    return touchInvalidAreaListener.isAllowed();
                                }
                            }
                            break;
                    }
                } else {
                    return super.onTouchEvent(ev);
                }
            }
        }

        return super.onTouchEvent(ev);
    }
}
