/*
 * A CompoundButton drawn by hand as a pill-shaped track with a round thumb, where position (0 to
 * 1) drives the drawing. setChecked either snaps position to the checked side or, when the state
 * really changes on a laid-out view, posts an AnimationRunnable through SwitchPoster.
 * stepAnimation moves position by STEP and redraws.
 */
package com.jaltelin.baomingba.component.myswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：圆角底板上一个圆形滑块，切换时滑块用约 16 ms 一帧的动画滑到另一端。
 */
public class SwitchButton extends CompoundButton {
    /**
     * Fraction of the track moved per frame. From 0, the thumb goes 0.15, 0.30 and so on up to
     * 0.90, and the seventh step snaps it to 1 because 0.10 is within one step.
     */
    private static final float STEP = 0.15f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Thumb position, 0 at the left (off) to 1 at the right (on).
     */
    private float position;
    /**
     * Set before the first post, so toggling again mid-slide starts no second loop. The running
     * animation simply heads for the new side, because stepAnimation rereads isChecked on every
     * frame.
     */
    boolean isAnimating;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Brings the thumb in line with whatever checked state exists once the superclass
        // constructor has run.
        position = isChecked() ? 1f : 0f;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // A view with no width yet has nothing to animate, so it snaps instead.
        if (changed && getWidth() > 0) {
            if (!isAnimating) {
                isAnimating = true;
                SwitchPoster.postDelayed(new AnimationRunnable(this));
            }
        } else if (!isAnimating) {
            position = checked ? 1f : 0f;
        }
    }

    /**
     * Moves the thumb one frame towards the checked side; the animation ends there.
     */
    void stepAnimation() {
        float target = isChecked() ? 1f : 0f;
        if (Math.abs(target - position) <= STEP) {
            position = target;
            isAnimating = false;
        } else {
            position += target > position ? STEP : -STEP;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 by 30 dp, which is 100 by 60 px at density 2. resolveSize still
        // honours an exact or maximum size from the parent.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2f;
        rect.set(0, 0, getWidth(), height);
        int onColor = 0xFFFF711B;
        int offColor = 0xFFE3E3E3;
        // The track colour flips once the thumb passes halfway.
        paint.setColor(position > 0.5f ? onColor : offColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        // The thumb centre runs from radius to width minus radius. At 100 by 60 px, that is 30
        // when off and 70 when on.
        float cx = radius + (getWidth() - height) * position;
        // The thumb radius is 2 dp less than half the height, which leaves a rim of track showing
        // around it.
        canvas.drawCircle(cx, radius, radius - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
