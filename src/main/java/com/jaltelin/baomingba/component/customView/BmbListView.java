/*
 * ListView that asks for the full height of all its items instead of a height bounded by its
 * parent.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BmbListView extends ListView {

    public BmbListView(Context context) {
        super(context);
    }

    public BmbListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BmbListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2, a size that fits the MeasureSpec size bits, leaves
        // the height effectively unbounded.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
