/*
 * Waits for the anchor view's layout pass, then reads its on-screen rectangle and builds a
 * GuideManager over it, which is stored in the fragment's canvassTip.
 */
package com.jaltelin.baomingba.core.event;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.GuideManager;

class FooterTooltipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EventDetailFooterFragment fragment;
    final View anchorView;

    FooterTooltipLayoutListener(EventDetailFooterFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = anchorView.getViewTreeObserver();
        Rect rect = DensityUtils.getViewRect(fragment.getActivity(), anchorView);
        fragment.canvassTip = new GuideManager(fragment.getActivity(), new NoopCallback(this), 5, rect);
        // The listener removes itself after the first call, so the guide is created once and not
        // on every later layout.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
    }
}
