/*
 * Builds in code a horizontal row of a minus label, the count and a plus label. Both labels send
 * clicks to onClick, which steps the count through setNum and then reports the new value to the
 * listener. setNum is the single place that clamps the count and updates the minus label's enabled
 * state.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择：“－ 数字 ＋”，最少为 1。每次改动把新数量告诉监听者。
 */
public class NumLimitView extends LinearLayout implements View.OnClickListener {
    private final TextView minus;
    private final TextView plus;
    private final TextView numView;
    private int num;
    private ItemSelectListener listener;

    public NumLimitView(Context context, int num) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = addButton("－");
        numView = new TextView(context);
        numView.setGravity(Gravity.CENTER);
        numView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Turns 12 dp into pixels for the padding on both sides of the number, e.g. 24 px at
        // density 2.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        numView.setPadding(padding, 0, padding, 0);
        addView(numView);
        plus = addButton("＋");
        setNum(num);
    }

    private TextView addButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int padding = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setOnClickListener(this);
        addView(button);
        return button;
    }

    public void setOnNumChangeListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setNum(int num) {
        // Values below 1 become 1, so setNum(0) and setNum(-5) both show 1; there is no upper
        // limit. Calling setNum from code never notifies the listener; only clicks do.
        this.num = Math.max(1, num);
        numView.setText(String.valueOf(this.num));
        minus.setEnabled(this.num > 1);
    }

    public int getNum() {
        return num;
    }

    @Override
    public void onClick(View v) {
        // Any view other than plus counts as minus; minus is disabled at 1, and setNum would clamp
        // to 1 anyway. The listener receives the clamped value.
        setNum(v == plus ? num + 1 : num - 1);
        if (listener != null) {
            listener.onItemSelected(this, num);
        }
    }
}
