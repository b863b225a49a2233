/*
 * One-shot layout listener. After the next layout pass it updates the top comment bar for the
 * scroll container's current position, then unregisters itself from mContainer's observer.
 */
package com.jaltelin.baomingba.core.event;

import android.view.ViewTreeObserver;

class ScrollRestoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EventDetailActivity activity;

    ScrollRestoreLayoutListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.updateTopCommentBar(activity.mScrollContainer.getScrollY());
        activity.mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
