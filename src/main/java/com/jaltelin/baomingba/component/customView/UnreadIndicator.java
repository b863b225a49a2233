/*
 * Draws a filled rounded shape whose size onMeasure takes from showNumber and unreadCnt: an 8 dp
 * dot, or a 16 dp circle that widens into a pill for counts above 9. Both setters request a layout
 * as well as a redraw, because either one can change the size. onDraw draws nothing for counts of
 * zero or below.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 未读提示：有未读时显示红点，开启显示数字时在红圈里写出未读数（超过 99 写 99+）。
 * A count of 0 draws nothing.
 */
public class UnreadIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean showNumber;
    private int unreadCnt;

    public UnreadIndicator(Context context) {
        this(context, null);
    }

    public UnreadIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnreadIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
        requestLayout();
        invalidate();
    }

    public void setUnreadCnt(int unreadCnt) {
        this.unreadCnt = unreadCnt;
        requestLayout();
        invalidate();
    }

    public int getUnreadCnt() {
        return unreadCnt;
    }

    private String label() {
        return unreadCnt > 99 ? "99+" : String.valueOf(unreadCnt);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Single digits fit the square 16 dp circle, so the text is measured only above 9, and the
        // text size is set first because measureText depends on it. At density 2, "99+" gets its
        // text width plus 16 px, or 32 px if that is larger.
        int height = (int) ((showNumber ? 16 : 8) * density);
        int width = height;
        if (showNumber && unreadCnt > 9) {
            paint.setTextSize(11 * density);
            width = Math.max(height, (int) (paint.measureText(label()) + 8 * density));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (unreadCnt <= 0) {
            return;
        }
        // A corner radius of half the shorter side turns a square into a circle and a wider view
        // into a pill.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(0xFFFF3B30);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        if (showNumber) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(11 * density);
            // Centres the text vertically: ascent is negative, so subtracting half of descent +
            // ascent puts the baseline below the middle by half the glyph height.
            float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(label(), getWidth() / 2f, baseline, paint);
        }
    }
}
