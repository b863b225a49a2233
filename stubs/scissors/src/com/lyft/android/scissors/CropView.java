// Replacement of the Scissors library's CropView (com.lyft.android.scissors), written from this app's
// callers: an ImageView that shows its bitmap filling a centred viewport of the given height/width
// ratio (the area outside is dimmed); extensions().crop() writes the part of the bitmap under the
// viewport to a file.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropView extends ImageView {

    private final Paint dimPaint = new Paint();
    private float viewportRatio = 1f;
    private Bitmap bitmap;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(0x99000000);
    }

    /** Height / width of the crop viewport. */
    public void setViewportRatio(float viewportRatio) {
        this.viewportRatio = viewportRatio > 0 ? viewportRatio : 1f;
        updateMatrix();
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        updateMatrix();
    }

    public CropViewExtensions extensions() {
        return new CropViewExtensions(this);
    }

    /** The part of the bitmap under the viewport: the largest centred area of the viewport ratio. */
    Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        // Unlike Scissors' CropView, where the user drags and pinches the image under the
        // viewport, this stub handles no touch, so the crop is always the bitmap's centred area of
        // the viewport ratio.
        Rect area = cropArea(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
    }

    private Rect cropArea(int width, int height) {
        int w = width;
        int h = Math.round(width * viewportRatio);
        if (h > height) {
            h = height;
            w = Math.round(height / viewportRatio);
        }
        w = Math.max(1, Math.min(w, width));
        h = Math.max(1, Math.min(h, height));
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /** Scales the bitmap so that its crop area exactly fills the viewport. */
    private void updateMatrix() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Rect viewport = cropArea(getWidth(), getHeight());
        Rect area = cropArea(bitmap.getWidth(), bitmap.getHeight());
        float scale = viewport.width() / (float) area.width();
        Matrix matrix = new Matrix();
        matrix.postTranslate(-area.left, -area.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate(viewport.left, viewport.top);
        setImageMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect viewport = cropArea(getWidth(), getHeight());
        canvas.drawRect(0, 0, getWidth(), viewport.top, dimPaint);
        canvas.drawRect(0, viewport.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, viewport.top, viewport.left, viewport.bottom, dimPaint);
        canvas.drawRect(viewport.right, viewport.top, getWidth(), viewport.bottom, dimPaint);
    }
}
