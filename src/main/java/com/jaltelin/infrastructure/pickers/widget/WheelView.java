/*
 * Lays out blank padding rows, then the items, then more padding in one vertical container inside
 * a ScrollView, sized to show 2·offset+1 rows. selectedIndex is kept in a field: setItems sets it
 * and posts a report, onLayout scrolls to it, and after a touch ends ScrollEndCheck polls the
 * scroll position until it settles, snaps to the nearest row and reports a user selection. Styling
 * fields must be set before setItems, since rows are created with the values current at that
 * moment.
 */
package com.jaltelin.infrastructure.pickers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：竖直滚动的一列文字，停下时对齐到最近的一项，中间一项为选中项。
 * offset items show above and below the selected one; two lines mark the selection. The listener
 * hears every selection, from the user's scroll (isUserScroll true) or, once posted, from setItems,
 * so a listener set just after setItems hears it too.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }

    private final LinearLayout container;
    private final List<String> items = new ArrayList<String>();
    /**
     * Number of rows shown above and below the selected one; it sets the padding rows and the view
     * height, so it must be set before setItems.
     */
    private int offset = 2;
    private int itemHeight;
    private int selectedIndex;
    private float textSize = 16;
    private int textColorNormal = 0xFFBBBBBB;
    private int textColorFocus = 0xFF0288CE;
    private boolean lineVisible = true;
    private int lineColor = 0xFF83CDE6;
    private OnWheelViewListener listener;
    private final Runnable scrollEndCheck = new ScrollEndCheck();
    /**
     * -1 is never a real scroll position, so the first check after a touch always waits one more
     * round.
     */
    private int lastScrollY = -1;
    /**
     * Posted rather than called so a listener attached right after setItems still receives the
     * initial selection.
     */
    private final Runnable itemsSelected = new Runnable() {
        @Override
        public void run() {
            if (listener != null && !items.isEmpty()) {
                listener.onSelected(false, selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        setBackgroundDrawable(new LineDrawable());
    }

    /**
     * Read only when rows are created, so a later call does not restyle existing rows.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int normal, int focus) {
        this.textColorNormal = normal;
        this.textColorFocus = focus;
        refreshColors();
    }

    public void setLineVisible(boolean visible) {
        this.lineVisible = visible;
        invalidate();
    }

    public void setLineColor(int color) {
        this.lineColor = color;
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<String> list) {
        setItems(list, 0);
    }

    public void setItems(ArrayList<String> list, int index) {
        items.clear();
        items.addAll(list);
        container.removeAllViews();
        // The blank rows let the first and last items scroll to the middle: with offset 2 the item
        // at index 0 sits in the third visible row when scrollY is 0.
        for (int i = 0; i < offset; i++) {
            container.addView(createItem(""));
        }
        for (String item : items) {
            container.addView(createItem(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createItem(""));
        }
        // All rows are assumed to share the measured height of the first row, which every later
        // scroll and snap calculation uses.
        TextView first = (TextView) container.getChildAt(0);
        first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = first.getMeasuredHeight();
        // The index is clamped to the new list, for example index 7 over 4 items selects 3; an
        // empty list gives 0.
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        refreshColors();
        // Removing the pending report first means repeated setItems calls before it runs report
        // only the final list once.
        removeCallbacks(itemsSelected);
        post(itemsSelected);
        requestLayout();
    }

    private TextView createItem(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // With itemHeight 40 and offset 2 the view is exactly 200 pixels tall; before any
            // items exist the parent's spec is used unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each layout puts the selected row in the middle band, because row i starts at
        // i·itemHeight and the padding above fills the gap.
        scrollTo(0, selectedIndex * itemHeight);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    private void setSelectedIndex(int index, boolean isUserScroll) {
        selectedIndex = index;
        refreshColors();
        if (listener != null && !items.isEmpty()) {
            listener.onSelected(isUserScroll, selectedIndex, items.get(selectedIndex));
        }
    }

    private void refreshColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex + offset ? textColorFocus : textColorNormal);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = -1;
            // The fling may continue after the finger lifts, so the check starts 50 ms later and
            // keeps polling.
            postDelayed(scrollEndCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Waits until the fling stops, then snaps to the nearest item and selects it.
     */
    class ScrollEndCheck implements Runnable {
        @Override
        public void run() {
            int y = getScrollY();
            // The scroll counts as stopped only once two checks 50 ms apart see the same position.
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0 || items.isEmpty()) {
                return;
            }
            // Rounds to the nearest row: with itemHeight 40, y 95 gives 2.375 and index 2, then
            // clamps to the item range.
            int index = Math.max(0, Math.min(items.size() - 1, Math.round((float) y / itemHeight)));
            smoothScrollTo(0, index * itemHeight);
            // Snapping back onto the same row reports nothing; only a changed index reaches the
            // listener, with isUserScroll true.
            if (index != selectedIndex) {
                setSelectedIndex(index, true);
            }
        }
    }

    /**
     * The two selection lines; as a background it stays in place while the items scroll.
     */
    class LineDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            if (!lineVisible || itemHeight == 0) {
                return;
            }
            paint.setColor(lineColor);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
            // The band lies below the offset padding rows: with offset 2 and itemHeight 40 the
            // lines are drawn at 80 and 120.
            int top = getBounds().top + itemHeight * offset;
            int bottom = top + itemHeight;
            canvas.drawLine(getBounds().left, top, getBounds().right, top, paint);
            canvas.drawLine(getBounds().left, bottom, getBounds().right, bottom, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Only lines are drawn over a transparent background, so the drawable reports itself
            // as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
