/*
 * Smoothly scrolls so the signup-or-ballot container sits just below the toolbar, using its layout
 * top minus the toolbar height. For example, a top of 900 and a toolbar of 150 give a scrollY of
 * 750.
 */
package com.jaltelin.baomingba.core.event;

class ScrollToSignupRunnable implements Runnable {
    final EventDetailActivity activity;

    ScrollToSignupRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int targetScrollY = activity.mSignupOrBallotContainer.getTop() - activity.getToolbar().getHeight();
        activity.mScrollContainer.smoothScrollTo(0, targetScrollY);
    }
}
