/*
 * Draws a fixed column of 31 labels in equal-height cells and maps the vertical position of a
 * touch to one of those cells. Drawing and touch handling both use LETTERS and the view height, so
 * they always agree on which cell a given y falls in. touchedIndex remembers the last cell
 * reported during a gesture and is reset when the gesture ends.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter bar beside the city list. The section labels come first, then A to Z and "#",
 * the same keys CityListAdapter records in the letter index. Touching or dragging over a letter
 * reports it to the listener.
 */
public class LetterListView extends View {
    private static final String[] LETTERS = {"定位", "最近", "热门", "全部", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
            "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterChangeListener listener;
    /**
     * -1 means no letter is held. This makes the first touch of a gesture report its letter even
     * if it matches the last one reported.
     */
    private int touchedIndex = -1;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 sp is converted to pixels with the scaled density, so the labels follow the user's
        // font size setting.
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal share of the height. For example, a 620 px view gives each cell
        // 20 px.
        float cellHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Puts the text's vertical middle at the cell's middle. Ascent is negative, so
            // subtracting half of descent plus ascent moves the baseline down.
            float y = cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a cell by proportion. With a 620 px height, y = 45 gives 45 / 620 * 31 = 2.25,
        // which is cell 2. Truncation toward zero maps a y slightly above the top to cell 0.
        // Farther above, or below the bottom, the index falls outside 0..30 and is ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of letter is reported, so a drag within one cell fires once.
                if (index != touchedIndex && index >= 0 && index < LETTERS.length) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                }
                return true;
            // Up, cancel and every other action end the gesture. The next press then reports its
            // letter again even if the letter is unchanged.
            default:
                touchedIndex = -1;
                return true;
        }
    }
}
