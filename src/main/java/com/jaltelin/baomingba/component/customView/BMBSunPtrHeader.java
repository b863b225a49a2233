/*
 * Draws a pull-to-refresh header with a bee and a sun, driven by the PtrUIHandler callbacks. Below
 * a pull percent of 0.7625, onUIPositionChange picks one of the sun frames. At or above it, the
 * header swaps to the loaded sun, turns it and lifts it by changing sunOffset, which onLayout
 * reads. onUIRefreshBegin starts an endless spin from the last rotation, onUIRefreshComplete
 * cancels it, and onUIReset sets the rotation back to zero. sunRotation and lastRatio carry state
 * from one callback to the next.
 */
package com.jaltelin.baomingba.component.customView;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.DensityUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class BMBSunPtrHeader extends ViewGroup implements PtrUIHandler {

    /**
     * Pull frames in resource-array order; there must be at least one, because init shows
     * sunFrames.get(0).
     */
    List<Drawable> sunFrames = new ArrayList<>();
    ImageView beeView;
    ImageView sunView;
    Drawable loadedSunDrawable;
    int sunOffset = 0;
    boolean loading = false;

    private ValueAnimator rotateAnimator;
    /**
     * Last angle applied to sunView; the pull logic compares new angles against it and the spin
     * animator starts from it.
     */
    private float sunRotation = 0f;
    /**
     * Percent from the previous position change that was not in status 3, used to detect the
     * upward crossing of 0.7625.
     */
    private float lastRatio;

    /**
     * Share of the pull percent covered by one frame; with 10 frames it is about 0.03.
     */
    public float pullStep;

    public BMBSunPtrHeader(Context context) {
        super(context);
        init();
    }

    public BMBSunPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BMBSunPtrHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Resource ids are copied into resIds before recycle(), because the TypedArray must not be
        // used after it is recycled.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.ptr_loading_sun);
        int length = typedArray.length();
        int[] resIds = new int[length];
        for(int i=0; i<length; i++){
            resIds[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        for(int id:resIds){
            sunFrames.add(ContextCompat.getDrawable(getContext(), id));
        }
        // pull range between 0.4625 and 0.7625, split over the frames
        pullStep = 0.29999998f/sunFrames.size();

        loadedSunDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ptr_sun_loaded);

        beeView = new ImageView(getContext());
        beeView.setImageResource(R.drawable.ptr_bee_happy);
        addView(beeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        sunView = new ImageView(getContext());
        sunView.setImageDrawable(sunFrames.get(0));
        addView(sunView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_color));

    }

    /**
     * Same 0.7625 threshold at which onUIPositionChange switches to the loaded sun.
     */
    public float getRationOfHeaderToRefresh() {
        return 0.7625f;
    }

    public int getOffsetToKeepHeaderWhileLoading() {
        return DensityUtils.dip2px(getContext(), 61);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 80dp whatever the parent asks, and the children are measured
        // against that same spec so onLayout can use their sizes.
        int h = MeasureSpec.makeMeasureSpec(DensityUtils.dip2px(getContext(), 80), MeasureSpec.EXACTLY);
        measureChildren(widthMeasureSpec, h);
        super.onMeasure(widthMeasureSpec, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int beeWidth = beeView.getMeasuredWidth();
        int beeHeight = beeView.getMeasuredHeight();

        int sunWidth = sunView.getMeasuredWidth();
        int sunHeight = sunView.getMeasuredHeight();

        // The bee is centred horizontally, with its bottom 12dp above the header's bottom.
        int beeLeft = (getMeasuredWidth()-beeWidth)/2;
        int beeBottom = getMeasuredHeight()- DensityUtils.dip2px(getContext(), 12);
        beeView.layout(beeLeft, beeBottom - beeHeight, beeLeft + beeWidth, beeBottom);

        // The sun's right edge lines up with the bee's right edge, and its top starts at the bee's
        // top and moves up by sunOffset, so a larger offset raises the sun.
        int sunRight = beeLeft + beeWidth;
        int sunTop = beeBottom - beeHeight - sunOffset;
        sunView.layout(sunRight - sunWidth, sunTop, sunRight, sunTop + sunHeight);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Only the rotation is reset here; the next pull replaces the sun drawable through
        // setupPullDownSunView.
        sunRotation = 0;
        sunView.setRotation(sunRotation);
        if(rotateAnimator != null) {
            if (rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
            rotateAnimator = null;
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        sunView.setImageDrawable(loadedSunDrawable);
        if(rotateAnimator != null){
            if(rotateAnimator.isRunning()){
                rotateAnimator.cancel();
            }
            rotateAnimator = null;
        }

        // Starting from sunRotation lets the spin continue from the angle the pull left. It runs
        // to 3600 degrees in 9 s at a constant rate and repeats forever.
        rotateAnimator = ValueAnimator.ofFloat(sunRotation, 360f*10);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setDuration(9000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator calls onAnimationEnd after a cancel too, so the cancel in
                // onUIRefreshComplete zeroes sunRotation while the view keeps its last angle until
                // onUIReset.
                sunRotation = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                sunView.setRotation(v);
                sunRotation = v;
            }
        });
        rotateAnimator.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if(rotateAnimator != null){
            rotateAnimator.cancel();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        float percent = ptrIndicator.getCurrentPercent();
        // Beyond the refresh threshold the sun is shown loaded, turned and lifted; below it, only
        // the frame is chosen.
        if(percent >= 0.7625f){
            if(!loading){
                // The drawable is swapped only when the previous percent was under the threshold,
                // that is, on the pull that crosses it.
                if(lastRatio < 0.7625f){
                    sunView.setImageDrawable(loadedSunDrawable);
                }
                // 进度0.7625 对应 0度
                float loadedSunRotation = (percent - 0.7625f)*171.42859f;
                // Worked example: percent 0.8 gives 0.0375*171.42859 ≈ 6.4 degrees. The view is
                // only turned once the new angle differs from sunRotation by 10 degrees or more,
                // so small moves leave it as it is.
                if(Math.abs(loadedSunRotation - sunRotation) >= 10){
                    sunView.setRotation(loadedSunRotation);
                    sunRotation = loadedSunRotation;
                }

            }
            // Example: with a measured height of 160 px and percent 1.0, the offset is 160*0.2375
            // = 38 px. It is clamped to between 0 and the sun height plus 6dp, and the layout is
            // only redone when it moves more than 4 px from sunOffset.
            int layoutSunOffset = (int) (getMeasuredHeight() * (percent-0.7625f));
            int offsetMax = sunView.getMeasuredHeight() + DensityUtils.dip2px(getContext(), 6);
            if(Math.abs(sunOffset - layoutSunOffset) > 4){
                if(layoutSunOffset > offsetMax) {
                    layoutSunOffset = offsetMax;
                }else if(layoutSunOffset < 0){
                    layoutSunOffset = 0;
                }
                sunOffset = layoutSunOffset;
                requestLayout();
            }
        }
        // 3: loading status
        if(status != 3){
            // While status is 3, the frame and lastRatio are left alone, so the spinning loaded
            // sun is not replaced by a pull frame.
            setupPullDownSunView(percent);
            lastRatio = percent;
        }
    }

    private void setupPullDownSunView(float percent){
        int index;
        if(percent <= 0.4625f){
            index = 0;
        }else {
            // 0.4625 -> 0
            // 0.7625 -> sunFrames.size()
            index = (int) ((percent - 0.4625f)/pullStep);
        }
        // From about 0.7625 upward, the index reaches or passes sunFrames.size(), so this check
        // keeps the loaded drawable. Example with 10 frames: percent 0.6 gives (int)(0.1375/0.03)
        // = 4.
        if(index < sunFrames.size()){
            sunView.setImageDrawable(sunFrames.get(index));
        }
    }

}
