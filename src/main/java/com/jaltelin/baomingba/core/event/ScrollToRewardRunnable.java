/*
 * Runnable that smoothly scrolls the detail container so the reward module sits just below the
 * toolbar.
 */
package com.jaltelin.baomingba.core.event;

class ScrollToRewardRunnable implements Runnable {

    final EventDetailActivity activity;

    ScrollToRewardRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Subtracting the toolbar height keeps the module clear of it: a top of 900 with a
        // 56-pixel toolbar scrolls to 844. It needs a finished layout, or getTop is still 0.
        int morph = activity.mViewRewardModule.getTop() - activity.getToolbar().getHeight();
        activity.mScrollContainer.smoothScrollTo(0, morph);
    }
}
