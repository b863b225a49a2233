/*
 * Pull-to-refresh header for the cube-views ptr library. It draws a centered bitmap and hides part
 * of it with a wedge in the background color. As the pull grows, onUIPositionChange raises
 * progress from 0 to 100 and the wedge shrinks to nothing. Refresh begin starts a thread running
 * PtrHeaderRunnable; completion resets rotation to 0 and redraws. The reset and prepare callbacks
 * do nothing.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jaltelin.baomingba.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BMBPtrHeader extends View implements in.srain.cube.views.ptr.PtrUIHandler {
    private int headerHeight;
    private int circleRadius;
    private int strokeWidth;
    /**
     * Package-private drawing state that other classes in the package can read and change;
     * rotation is in degrees.
     */
    Bitmap bitmap;
    int rotation = 0;
    int bitmapWidth, bitmapHeight;
    private Paint paint;
    int progress;
    boolean refreshing;

    public BMBPtrHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMBPtrHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        headerHeight = getResources().getDimensionPixelSize(R.dimen.ptrheader_height);
        circleRadius = getResources().getDimensionPixelSize(R.dimen.ptrheader_circle_radius);
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.ptrheader_circle_stroke_width);

        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.loading_01);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.background_color));
        paint.setAntiAlias(true);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        startRefreshing();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        stopRefreshing();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator indicator) {
        // The percent is capped at 1, so progress stays at most 100; 0.5 gives 50.
        float p = Math.min(1f, indicator.getCurrentPercent());
        setProgress((int) (100 * p));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at the bitmap height plus 30 px above and 30 px below; the width
        // follows the parent's spec.
        int specHeight = bitmapHeight+60;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(specHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Places the bitmap centered horizontally and 30 px down; clipping to that rectangle keeps
        // the rotated bitmap and the wedge inside it.
        int left = (getMeasuredWidth() - bitmapWidth)/2;
            canvas.save();
            Rect rect = new Rect(left, 30, left + bitmapWidth, 30 + bitmapHeight);
            canvas.clipRect(left, 30, left + bitmapWidth, 30 + bitmapHeight);
            Matrix matrix = new Matrix();
            matrix.postTranslate(left, 30);
            // Translation comes first, then rotation about the view center, which is also the
            // bitmap center because the height is bitmapHeight + 60.
            matrix.postRotate(rotation, getMeasuredWidth()/2, getMeasuredHeight()/2);
            canvas.drawBitmap(bitmap, matrix, paint);

            if (rotation < 100) {
                // The sweep is negative, so the wedge runs counterclockwise from the top over the
                // part not yet revealed. Integer example: progress 25 gives -(75) * 360 / 100 =
                // -270 degrees; progress 100 gives 0.
                canvas.drawArc(new RectF(rect), -90f, -(100 - progress) * 360 / 100, true, paint);
            }
            canvas.restore();
    }

    private void startRefreshing() {
        refreshing = true;
        // Each refresh begin starts a new thread.
        Thread thread = new Thread(new PtrHeaderRunnable(this));
        thread.start();
    }

    private void stopRefreshing() {
        refreshing = false;
        // Resetting rotation to 0 lets the wedge check in onDraw pass again.
        rotation = 0;
        invalidate();
    }
}
