/*
 * Relative layout that forces its height to equal its measured width, so its children are laid out
 * in a square.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class BMBSquareLayout extends RelativeLayout {

    public BMBSquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BMBSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BMBSquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 yields the spec size, or 0 when the spec is unspecified.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int heightMeasureSpec_ = getMeasuredHeight();
        // Re-Measure
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // Reusing the exact width spec for the height makes the layout square: a 300 px width with
        // a 500 px height limit measures as 300 by 300.
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
