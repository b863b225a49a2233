/*
 * Relative layout that inflates the loading layout resource once at construction and centers it at
 * its wrap-content size; the window attach and detach hooks only pass through to the base class.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jaltelin.baomingba.R;

public class BMBLoadingView extends RelativeLayout {

    public BMBLoadingView(Context context) {
        this(context, null);
    }

    public BMBLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMBLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addLoadingView();
    }

    private void addLoadingView() {
        // attachToRoot is false so that the centered layout params built below are the ones
        // applied when the view is added.
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.bmb_loading_view, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingView, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
