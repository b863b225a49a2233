/*
 * FrameLayout that implements the pull-to-refresh PtrUIHandler callbacks with empty bodies, so it
 * shows only its own children and ignores every refresh state and position change.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class BmbRefreshHeader extends FrameLayout implements PtrUIHandler {

    /**
     * There is no single-argument constructor, so this view can only be built with an
     * AttributeSet, as in XML inflation.
     */
    public BmbRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BmbRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }
}
