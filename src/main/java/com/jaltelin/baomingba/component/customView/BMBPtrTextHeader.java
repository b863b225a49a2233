/*
 * Pull-to-refresh header for the cube-views ptr library that pairs a BMBPtrImageView with a status
 * label. The pull distance feeds the image's progress, and refresh begin and completion start and
 * stop its refresh state. Each callback sets the label to one of four fixed texts.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.DensityUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BMBPtrTextHeader extends RelativeLayout implements in.srain.cube.views.ptr.PtrUIHandler {
    BMBPtrImageView imageView;
    TextView textView;

    public BMBPtrTextHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMBPtrTextHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The inflated layout must contain a BMBPtrImageView with id image and a TextView with id
        // text; the casts below depend on this.
        View container = LayoutInflater.from(getContext()).inflate(R.layout.bmb_ptr_header, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(container, params);

        imageView = (BMBPtrImageView)container.findViewById(R.id.image);
        textView = (TextView)container.findViewById(R.id.text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly 54 dp in pixels, whatever the parent asks; the width
        // follows the parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(getContext(), 54), MeasureSpec.EXACTLY));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        textView.setText("释放即可刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        imageView.startRefreshing();
        textView.setText("正在刷新");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        imageView.stopRefreshing();
        textView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator indicator) {
        // The percent is capped at 1 before scaling, so progress runs from 0 to 100.
        float p = Math.min(1f, indicator.getCurrentPercent());
        imageView.setProgress((int) (100 * p));
        // Only when status is 2 does the label follow the pull: at the cap it shows the same text
        // as onUIRefreshPrepare, below the cap the text from onUIReset.
        if (status == 2) {
            if (p == 1) {
                textView.setText("释放即可刷新");
            } else {
                textView.setText("下拉刷新");
            }
        }
    }
}
