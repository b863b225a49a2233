/*
 * Keeps three matrices: baseMatrix fits the drawable into the view, suppMatrix holds the user's
 * zoom and pan, and drawMatrix is their product used while zoomed. Each touch goes first to a
 * GestureDetector for single and double taps. It then goes to a ScaleGestureTouchHandler, which
 * calls back onDrag, onScale and onFling. Every change to suppMatrix ends in applyMatrix, which
 * switches the real scale type between the remembered display type (unzoomed) and MATRIX (zoomed).
 */
package com.jaltelin.baomingba.core.chat.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * ImageView that can be pinched and dragged to zoom (up to maxScale), double tapped to zoom in and
 * out, and tapped to report a photo or view tap.
 */
public class PhotoView extends ImageView implements OnGestureListener {
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array for reading the values of suppMatrix.
     */
    private final float[] matrixValues = new float[9];
    private final BaseTouchHandler touchHandler;
    private final GestureDetector tapDetector;

    /**
     * onScale keeps pinches within this limit; the double-tap zoom by 2 does not check it.
     */
    private float maxScale = 3.0f;
    /**
     * The scale type callers asked for, restored whenever the zoom falls back to 1; MATRIX is
     * never stored here.
     */
    private ScaleType displayScaleType = ScaleType.FIT_CENTER;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchHandler = new ScaleGestureTouchHandler(context);
        touchHandler.setOnGestureListener(this);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                handleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above 1.01 counts as zoomed and a double tap resets; otherwise it doubles the
                // scale around the tap point, so 1.0 becomes 2.0.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
        super.setScaleType(ScaleType.FIT_CENTER);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX is applied but not remembered, so the next unzoomed applyMatrix returns to the
        // last other type.
        if (scaleType != ScaleType.MATRIX) {
            displayScaleType = scaleType;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image starts unzoomed.
        if (suppMatrix != null) {
            suppMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable there is nothing to zoom, so ImageView's default handling runs.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, the tap detector's result is ignored, and the event is
        // always consumed.
        tapDetector.onTouchEvent(event);
        touchHandler.onTouchEvent(event);
        return true;
    }

    private void handleTap(float x, float y) {
        RectF rect = getDisplayRect();
        if (photoTapListener != null && rect != null && rect.contains(x, y)) {
            // For example, a tap at x 150 on a photo drawn from left 100 with width 200 gives
            // 0.25.
            photoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            return;
        }
        if (viewTapListener != null) {
            viewTapListener.onViewTap(this, x, y);
        } else if (photoTapListener != null) {
            // Without a view tap listener a tap beside the photo counts as a photo tap.
            photoTapListener.onPhotoTap(this, 0f, 0f);
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Unzoomed, there is no panning and the parent, such as the viewer's pager, keeps the
        // gesture for swiping.
        if (getScale() <= 1.01f) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
        ViewParent parent = getParent();
        if (parent != null) {
            // While zoomed, the parent may not take over the drag, so panning does not turn into a
            // page swipe.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Goes ahead unless it would zoom in past maxScale or zoom out below 1.
        if ((scale < maxScale || scaleFactor < 1f) && (scale > 1f || scaleFactor > 1f)) {
            // The result is clamped to [1, maxScale]; for example, at 2.5 with factor 1.5 and
            // maxScale 3 the target is 3, so the applied factor is 1.2.
            float target = Math.max(1f, Math.min(maxScale, scale * scaleFactor));
            float factor = target / scale;
            suppMatrix.postScale(factor, factor, focusX, focusY);
            applyMatrix();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    private float getScale() {
        suppMatrix.getValues(matrixValues);
        // Only the x scale is read; every zoom here scales both axes equally, and translation does
        // not change this value.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Unzoomed, the view draws with the scale type it was given; zoomed, it draws the fitted
     * image through the zoom matrix.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        // Before layout the size is 0 and nothing can be fitted; suppMatrix is left as it is for
        // the next call.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // At or below 1, any leftover pan is dropped by the reset, and the display scale type
        // positions the image again.
        if (getScale() <= 1f) {
            suppMatrix.reset();
            super.setScaleType(displayScaleType);
            return;
        }
        // Recomputed on each call because the view size or the drawable may have changed since the
        // last one.
        updateBaseMatrix(drawable);
        drawMatrix.set(baseMatrix);
        // postConcat applies the zoom after the fit, so zoom and pan act in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        super.setScaleType(ScaleType.MATRIX);
        setImageMatrix(drawMatrix);
    }

    private void updateBaseMatrix(Drawable drawable) {
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // ImageView draws its matrix inside the padding, so the target starts at 0,0 and has the
        // padded size.
        RectF dst = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // CENTER fits the whole image and centers it, the same placement as FIT_CENTER.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    /**
     * The rectangle the photo covers under the current fit and zoom, used to tell taps on the
     * photo from taps beside it.
     */
    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        updateBaseMatrix(drawable);
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }
}
