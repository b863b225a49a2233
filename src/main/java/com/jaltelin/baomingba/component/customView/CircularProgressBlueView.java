package com.jaltelin.baomingba.component.customView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.Styleables;

/**
 * Indeterminate spinner: an arc rotates with currentGlobalAngle while its sweep grows and shrinks
 * in turn, blending toward the next colour while it grows.
 */
public class CircularProgressBlueView extends View{
    /** An interpolator for the rotation. */
    private static final Interpolator angleInterpolator = new LinearInterpolator();
    /** An interpolator for the changing arc. */
    private static final Interpolator arcInterpolator = new AccelerateDecelerateInterpolator();

    /** Stores the computed bounds for the arc of the indicator for the current frame. */
    private final RectF arcBounds = new RectF();

    /** The width of the border. */
    private float borderWidth;

    /** The duration of the rotation animation. */
    private int angleDuration;
    /** The duration of the sweep animation. */
    private int sweepDuration;
    /** The min sweep angle. */
    private int minSweepAngle;

    /* Colors */
    /** The array of available colors for the progress spinner. */
    private int[] colors;
    /** The current color of the progress spinner. */
    private int colorIndex;
    /** The next color the spinner will be. */
    private int nextColorIndex;

    /* Paint */
    /**  The paint used to draw the spinner. */
    private Paint paint;

    /* State */
    private boolean running;

    /* Rotation animation */
    private float baseAngle;
    private boolean expanding = true;
    private ObjectAnimator angleAnimator;
    private ObjectAnimator arcAnimator;

    public CircularProgressBlueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBlueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Obtain styled attributes
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                Styleables.CircularProgressBlueView, defStyleAttr, 0);

        // Attributes are read by position in Styleables.CircularProgressBlueView, with resource
        // defaults when unset.
        borderWidth = attributes.getDimension(
                0, getResources().getDimension(R.dimen.circular_default_border_width));
        angleDuration = attributes.getInt(
                3, getResources().getInteger(R.integer.circular_default_angleAnimationDurationMillis));
        sweepDuration = attributes.getInt(
                2, getResources().getInteger(R.integer.circular_default_sweepAnimationDuration));
        minSweepAngle = attributes.getInt(
                4, getResources().getInteger(R.integer.circular_default_miniSweepAngle));

        int colorsId = attributes.getResourceId(
                1, R.array.circular_default_color_sequence);

        // The layout editor gets a fixed palette of four blues. At runtime the array resource must
        // hold at least two colours, since nextColorIndex starts at 1.
        if (isInEditMode()) {
            colors = new int[4];
            colors[0] =getResources().getColor(R.color.circular_blue);
            colors[1] =getResources().getColor(R.color.circular_blue);
            colors[2] =getResources().getColor(R.color.circular_blue);
            colors[3] =getResources().getColor(R.color.circular_blue);
        } else {
            colors = getResources().getIntArray(colorsId);
        }
        attributes.recycle();

        colorIndex = 0;
        nextColorIndex = 1;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(colors[colorIndex]);

        initAnimators();
    }

    /** Stops the animation if it is running. */
    private void stop() {
        if (isRunning()) {
            running = false;
            angleAnimator.cancel();
            arcAnimator.cancel();
            invalidate();
        }
    }

    /**
     * Checks if the animation is currently running.
     *
     * @return true if the animation is running, false otherwise.
     */
    private boolean isRunning() {
        return running;
    }

    /** @see android.view.View#onVisibilityChanged(android.view.View, int) */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /** @see android.view.View#onAttachedToWindow() */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isRunning()) {
            running = true;
            angleAnimator.start();
            arcAnimator.start();
        }
    }

    /** @see android.view.View#onDetachedFromWindow() */
    @Override
    protected void onDetachedFromWindow() {
        // Stopped on detach so the animators no longer drive a view that is off screen.
        stop();
        super.onDetachedFromWindow();
    }

    /** @see android.view.View#onSizeChanged(int, int, int, int) */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Compute the new size and center of the arc
        arcBounds.left = borderWidth/2f + .5f;
        arcBounds.right = w - borderWidth/2f - .5f;
        arcBounds.top = borderWidth/2f + .5f;
        arcBounds.bottom = h - borderWidth/2f - .5f;
    }

    /** @see android.view.View#draw(android.graphics.Canvas) */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Draw the spinner  progress
        float startAngle = currentGlobalAngle - baseAngle;
        float sweepAngle = currentSweepAngle;

        // While expanding, the drawn sweep grows from minSweepAngle toward 360 − minSweepAngle.
        // While shrinking, the start moves forward by the sweep and the drawn sweep falls back to
        // minSweepAngle. E.g. with minSweepAngle 20 and currentSweepAngle 160, 180° is drawn in
        // both phases; when expanding, the colour is halfway to the next.
        if (expanding) {
            paint.setColor(interpolateColor(colors[colorIndex], colors[nextColorIndex], currentSweepAngle / (360 - minSweepAngle * 2)));
            sweepAngle += minSweepAngle;
        } else {
            startAngle += sweepAngle;
            sweepAngle = 360 - sweepAngle - minSweepAngle;
        }

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    private static int interpolateColor(int color1, int color2, float amount) {
        // Alpha is always opaque. Each channel is blended linearly and truncated, and amount
        // should stay within 0..1. E.g. pure blue to pure red at 0.5 gives r = b = 127.
        int a = 0xFF;
        int r = (int) (((color1 & 0x00FF0000) >> 16) * (1 - amount) + ((color2 & 0x00FF0000) >> 16) * amount);
        int g = (int) (((color1 & 0x0000FF00) >> 8) * (1 - amount) + ((color2 & 0x0000FF00) >> 8) * amount);
        int b = (int) (((color1 & 0x000000FF)) * (1 - amount) + ((color2 & 0x000000FF)) * amount);
        return Color.argb(a, r, g, b);
    }

    /* ANGLE ANIMATION *****************************************************************************

    /** Animation should be alternately sweeping and spinning. */
    final void toggleSweepPhase() {
        expanding = !expanding;

            if (expanding) {
                // Pre-increment then modulo wraps the index; with three colours, 2 becomes 0.
                colorIndex = ++colorIndex % colors.length;
                nextColorIndex = ++nextColorIndex % colors.length;

                // Adding 2 × minSweepAngle keeps the new arc starting where the shrunk arc sat.
                // E.g. with 20, the shrunk arc begins at global − base + 320. The next expansion
                // starts at global − (base + 40), the same angle mod 360.
                baseAngle += minSweepAngle * 2;
                baseAngle %= 360;
            }

    }


    private void initAnimators() {
        // With a single value, ObjectAnimator takes the start from the property's current value.
        // The arc target 360 − 2 × minSweepAngle equals the divisor used for colour blending in
        // draw(). Both animators repeat forever from the start.
        angleAnimator = ObjectAnimator.ofFloat(this, angleProperty, 360f);
        angleAnimator.setInterpolator(angleInterpolator);
        angleAnimator.setDuration(angleDuration);
        angleAnimator.setRepeatMode(ValueAnimator.RESTART);
        angleAnimator.setRepeatCount(ValueAnimator.INFINITE);

        arcAnimator = ObjectAnimator.ofFloat(this, arcProperty, 360f - (minSweepAngle * 2));
        arcAnimator.setInterpolator(arcInterpolator);
        arcAnimator.setDuration(sweepDuration);
        arcAnimator.setRepeatMode(ValueAnimator.RESTART);
        arcAnimator.setRepeatCount(ValueAnimator.INFINITE);
        arcAnimator.addListener(new ArcAnimatorListener(this));
    }

    /* Property to control the current global angle of the view*/
    private float currentGlobalAngle;
    private Property<CircularProgressBlueView, Float> angleProperty = new AngleProperty(this, Float.class, "angle");
    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        // Every set invalidates, so each animation frame is redrawn.
        this.currentGlobalAngle = currentGlobalAngle;
        invalidate();
    }
    public float getCurrentGlobalAngle() {
        return currentGlobalAngle;
    }

    /* Property to control the current sweep angle of the view */
    private float currentSweepAngle;
    private Property<CircularProgressBlueView, Float> arcProperty = new ArcProperty(this, Float.class, "arc");
    public void setCurrentSweepAngle(float currentSweepAngle) {
        this.currentSweepAngle = currentSweepAngle;
        invalidate();
    }
    public float getCurrentSweepAngle() {
        return currentSweepAngle;
    }
}
