/*
 * GridView that asks for the full height of all its rows and can pass presses on empty space to an
 * OnBackListener.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class BmbGridView extends GridView{

    private OnBackListener touchInvalidListener;

    public BmbGridView(Context context) {
        super(context);
    }

    public BmbGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BmbGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets the grid size itself to all its rows;
        // Integer.MAX_VALUE >> 2 keeps the value within the size bits that a MeasureSpec can hold.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
    }

    public void setTouchInvalidAreaListener(OnBackListener listener) {
        touchInvalidListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No custom listener. Process as usual
        if (touchInvalidListener == null) {
            return super.onTouchEvent(ev);
        }
        // No need to carry on if touch is disabled
        if (!isEnabled()) {
            return isClickable() || isLongClickable();
        }

        int position = pointToPosition((int) ev.getX(), (int) ev.getY());

        // A press that hits no item is still handled by GridView first, then the listener's result
        // decides whether the event counts as consumed. Later events of the same gesture take the
        // normal path.
        if (position == INVALID_POSITION && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            super.onTouchEvent(ev);
            return touchInvalidListener.onTouchInvalidArea();
        }

        return super.onTouchEvent(ev);
    }

}
