/*
 * Spinner view that draws one bitmap rotated about its center. On every draw it advances the angle
 * by 25 degrees and queues message 101 on its ProgressHandler for 50 ms later.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jaltelin.baomingba.R;

public class BMBProgressImage extends View {
    private ProgressHandler handler;
    private Bitmap bitmap;
    private float rotation;
    private Paint paint;
    private Matrix matrix;

    public BMBProgressImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMBProgressImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawing();
    }

    private void initDrawing() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.loading_circle_large);
        paint = new Paint();
        paint.setAntiAlias(true);
        matrix = new Matrix();
        handler = new ProgressHandler(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is always the bitmap's size; the parent's measure specs are ignored.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        matrix.setRotate(rotation, getMeasuredWidth()/2, getMeasuredHeight()/2);
        canvas.drawBitmap(bitmap, matrix, paint);
        // The angle wraps with % 360: 350 + 25 gives 15, so it stays in the range 0 to under 360.
        rotation = (rotation+25)%360;
        // Removing a pending 101 first keeps at most one such message queued, even when draws come
        // faster than every 50 ms.
        handler.removeMessages(101);
        handler.sendEmptyMessageDelayed(101, 50);
    }
}
