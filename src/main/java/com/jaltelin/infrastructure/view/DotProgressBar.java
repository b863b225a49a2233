/*
 * Draws three dots in a row of three equal square cells and rotates their sizes and colours frame
 * by frame. Sizes and colours are read once in the constructor. Each onDraw paints the current
 * frame, then, while loading is set, advances the frame and posts a redraw 300 ms later, so
 * drawing itself keeps the animation going. stopLoading only clears the flag: the frame already
 * posted still redraws once, and after that no new frame is scheduled.
 */
package com.jaltelin.infrastructure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.jaltelin.infrastructure.DimenRes;
import com.jaltelin.infrastructure.LoadingDotRes;

/**
 * 三点加载动画：三个圆点轮流变大变色，每 300 毫秒换一帧。
 * The colours come from the array LoadingDotRes.dot_loading_sequence_orange (smallest dot first),
 * the sizes from DimenRes.dot_*_size. It animates from startLoading until stopLoading.
 */
public class DotProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors = new int[3];
    private final int[] radii = new int[3];
    private int wrapperSize;
    private int frameIndex;
    /**
     * Starts true, so the first draw starts the animation even without a call to startLoading.
     */
    private boolean loading = true;
    private boolean framePending;
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // Cleared before invalidate so that the onDraw it triggers is allowed to schedule the
            // next frame.
            framePending = false;
            invalidate();
        }
    };

    public DotProgressBar(Context context) {
        this(context, null);
    }

    public DotProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray sequence = getResources().obtainTypedArray(LoadingDotRes.dot_loading_sequence_orange);
        for (int i = 0; i < 3; i++) {
            // Math.min clamps the index, so an array with fewer than three entries repeats its
            // last colour; with two entries the dots use indices 0, 1, 1.
            colors[i] = sequence.getColor(Math.min(i, sequence.length() - 1), 0xFFFF711B);
        }
        sequence.recycle();
        radii[0] = getResources().getDimensionPixelSize(DimenRes.dot_min_size);
        radii[1] = getResources().getDimensionPixelSize(DimenRes.dot_mid_size);
        radii[2] = getResources().getDimensionPixelSize(DimenRes.dot_max_size);
        wrapperSize = getResources().getDimensionPixelSize(DimenRes.dot_wrapper_size);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for three cells wide and one cell high; resolveSize lets an exact or smaller parent
        // spec override this.
        setMeasuredDimension(resolveSize(wrapperSize * 3, widthMeasureSpec), resolveSize(wrapperSize, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Centres the row horizontally; the offset becomes negative if the view is narrower than
        // three cells.
        float left = (getWidth() - wrapperSize * 3) / 2f;
        float centerY = getHeight() / 2f;
        for (int slot = 0; slot < 3; slot++) {
            // Each frame moves every size one slot to the right, wrapping to the left.
            int which = (slot - frameIndex + 3) % 3;
            // With frameIndex 1, slots 0, 1 and 2 draw sizes 2, 0 and 1, so the largest dot sits
            // at the left.
            paint.setColor(colors[which]);
            canvas.drawCircle(left + wrapperSize * slot + wrapperSize / 2f, centerY, radii[which], paint);
        }
        // One frame is pending at a time, so another redraw (startLoading's) starts no second chain.
        if (loading && !framePending) {
            framePending = true;
            // Advanced after painting, so the posted redraw shows the next frame.
            frameIndex = (frameIndex + 1) % 3;
            postDelayed(nextFrame, 300);
        }
    }

    public void startLoading() {
        loading = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stopLoading() {
        loading = false;
    }

    public void startAnimation() {
        startLoading();
    }

    public void stopAnimation() {
        stopLoading();
    }
}
