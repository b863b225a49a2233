/*
 * Maps an int follow status to text, colour and selected state; any non-zero value counts as
 * followed.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

/**
 * 关注按钮：状态 0 显示“+ 关注”，其他状态显示“已关注”。
 */
public class FollowActionView extends TextView {

    public FollowActionView(Context context) {
        this(context, null);
    }

    public FollowActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Starts in the not-followed state.
        setStatus(0);
    }

    public void setStatus(int status) {
        if (status == 0) {
            setText("+ 关注");
            setTextColor(getResources().getColor(R.color.accent_color));
        } else {
            setText("已关注");
            setTextColor(getResources().getColor(R.color.font_sublevel));
        }
        // Selected follows the followed state, so a state-list background can switch with it.
        setSelected(status != 0);
    }
}
