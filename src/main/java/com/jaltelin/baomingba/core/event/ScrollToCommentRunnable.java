/*
 * Smoothly scrolls so the comment area's top sits just below the toolbar. For example, a comment
 * area at y=1500 with a 150-pixel toolbar gives a target scrollY of 1350.
 */
package com.jaltelin.baomingba.core.event;

class ScrollToCommentRunnable implements Runnable {
    final EventDetailActivity activity;

    ScrollToCommentRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int targetScrollY = (int) activity.mCommentArea.getY() - activity.getToolbar().getHeight();
        activity.mScrollContainer.smoothScrollTo(0, targetScrollY);
    }
}
