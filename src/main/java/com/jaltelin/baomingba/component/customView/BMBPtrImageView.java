/*
 * Bitmap view used by the text header. It uncovers its image as progress grows by drawing a wedge
 * in the background color over the hidden part. startRefreshing starts a thread running
 * PtrImageRunnable, and stopRefreshing resets rotation to 0 and redraws.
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

public class BMBPtrImageView extends View{
    /**
     * Package-private so other classes in the package can read the bitmap and change rotation and
     * refreshing.
     */
    Bitmap bitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    private Paint paint;
    float rotation;
    private int progress;
    boolean refreshing;

    public BMBPtrImageView(Context context) {
        this(context, null);
    }

    public BMBPtrImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMBPtrImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initImage();
    }

    private void initImage() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.loading_01);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.background_color));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is exactly the bitmap size, so the rotation pivot in onDraw is the
        // bitmap center.
        setMeasuredDimension(bitmapWidth, bitmapHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The wedge bounds match the unrotated bitmap at the origin.
        Rect rect = new Rect(0, 0, bitmapWidth, bitmapHeight);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation, getMeasuredWidth()/2, getMeasuredHeight()/2);
        canvas.drawBitmap(bitmap, matrix, paint);

        if (rotation < 100) {
            // Example: progress 60 gives -(40) * 360 / 100 = -144 degrees, counterclockwise from
            // the top; at 100 nothing is covered. Once rotation reaches 100 or more, the wedge is
            // skipped.
            canvas.drawArc(new RectF(rect), -90f, -(100 - progress) * 360 / 100, true, paint);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void startRefreshing() {
        refreshing = true;
        // Each call starts a new thread.
        Thread thread = new Thread(new PtrImageRunnable(this));
        thread.start();
    }

    public void stopRefreshing() {
        refreshing = false;
        rotation = 0;
        invalidate();
    }
}
