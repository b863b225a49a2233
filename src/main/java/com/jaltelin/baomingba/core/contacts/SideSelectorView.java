/*
 * Draws a vertical column of index labels with a search icon above it, and reports the label under
 * the finger while it is touched or dragged. Labels come from the callback's getItems and are
 * centred vertically, and the touched one is drawn in the accent colour until the touch ends.
 * onDraw computes offsetY, which onTouchEvent then uses to map a y position to an index.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.jaltelin.baomingba.R;

/**
 * 侧边栏view
 */
public class SideSelectorView extends View {
    private Bitmap indexBitmap;
    Object[] items;
    /**
     * Row height in pixels is the font size plus 6, which leaves a gap between labels.
     */
    private int itemHeight = (int) this.getResources().getDimension(R.dimen.side_selector_font_size) + 6;
    private int fontSize = (int) this.getResources().getDimension(R.dimen.side_selector_font_size);
    private int normalColor = this.getResources().getColor(R.color.font_title);
    private int selectedColor = this.getResources().getColor(R.color.accent_color);
    Paint normalPaint;
    private final Paint selectedPaint;
    /**
     * Top of the first label row, set in onDraw; it stays 0 until the first draw.
     */
    private float offsetY = 0;
    /**
     * -1 means no label is highlighted.
     */
    private int selectedIndex = -1;

    SideSelectorCallback listener;

    public SideSelectorView(Context context, SideSelectorCallback listener) {
        super(context);

        this.listener = listener;
        this.items = listener.getItems();

        normalPaint = new Paint();
        normalPaint.setColor(normalColor);
        normalPaint.setAntiAlias(true);
        normalPaint.setTextSize(fontSize);
        normalPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        normalPaint.setTextAlign(Paint.Align.CENTER);

        selectedPaint = new Paint();
        selectedPaint.setColor(selectedColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setTextSize(fontSize);
        selectedPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        selectedPaint.setTextAlign(Paint.Align.CENTER);

        indexBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.search_selector);
    }

    /**
     * invalidate only schedules a redraw, so items assigned after it are still used by the next
     * onDraw.
     */
    public void refreshItems() {
        invalidate();
        this.items = listener.getItems();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // With itemHeight 30 and offsetY 100, a touch at y 175 gives (175 - 100) / 30 = 2. Touches
        // above the labels clamp to 0, and touches below clamp to the last index.
        int currentIndex = (int) ((int) event.getY() - offsetY) / itemHeight;
        if (currentIndex < 0)
            currentIndex = 0;
        // With no items this sets -1, which fails the range check below, so nothing is selected.
        if (currentIndex >= items.length - 1) {
            currentIndex = items.length - 1;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (currentIndex >= 0 && currentIndex < items.length) {
                Object item = items[currentIndex];
                if(item != null) {
                    listener.onItemSelected(item);
                    // A redraw happens only when the highlighted index changes, but onItemSelected
                    // fires on every down and move.
                    if(currentIndex != selectedIndex){
                        invalidate();
                    }
                    selectedIndex = currentIndex;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() ==
                MotionEvent.ACTION_CANCEL) {
            selectedIndex = -1;
            invalidate();
        }

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int measuredHeight = getHeight();
        // Centres the labels: a height of 600 with 10 rows of 30 gives offsetY (600 - 300) / 2 =
        // 150.
        offsetY = (measuredHeight - this.items.length * itemHeight) / 2.0f;
        float measuredWidth = getMeasuredWidth();
        float centerX = measuredWidth / 2;
        int textOffset = (itemHeight - fontSize) / 2;
        //添加搜索图标
        if(items.length > 0){
            // The icon occupies the slot one row above the first label.
            int indexBmTop = (int) (offsetY - itemHeight + textOffset);
            int indexBmLeft = (int) ((measuredWidth - fontSize) / (float) 2);
            Rect indexRect = new Rect(indexBmLeft, indexBmTop, indexBmLeft + fontSize, indexBmTop + fontSize);
            canvas.drawBitmap(indexBitmap, null, indexRect, normalPaint);
        }

        for (int i = 0; i < items.length; i++) {
            // The baseline of row i is that row's bottom edge raised by textOffset.
            float y = offsetY + ((i + 1) * itemHeight) - textOffset;

            if (i != selectedIndex) {
                canvas.drawText(String.valueOf(items[i]), centerX, y, normalPaint);
            } else {
                canvas.drawText(String.valueOf(items[i]), centerX, y, selectedPaint);
            }

        }
        super.onDraw(canvas);
    }

}
