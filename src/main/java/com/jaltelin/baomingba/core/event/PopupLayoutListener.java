/*
 * One-shot global layout listener. On the first layout pass after it is registered, it measures
 * the anchor view's on-screen rectangle, builds a guide popup around it, and stores the popup in
 * activity.tipPopup. Waiting for layout matters because a view's bounds are not known before it is
 * laid out.
 */
package com.jaltelin.baomingba.core.event;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.GuideManager;

class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EventDetailActivity activity;
    final View anchorView;

    PopupLayoutListener(EventDetailActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver observer = anchorView.getViewTreeObserver();

        Rect rect = DensityUtils.getViewRect(activity, anchorView);

        activity.tipPopup = new GuideManager(activity, new EmptyVoidCallback(this), 5, rect);

        // remove listener
        observer.removeOnGlobalLayoutListener(this);
    }
}
