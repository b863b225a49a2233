/*
 * Scrolls the detail activity's scroll container to the sign-up or ballot section. Because view
 * positions are read when the task runs, the offset is right only after layout has measured those
 * views.
 */
package com.jaltelin.baomingba.core.event;

class ScrollToBallotRunnable implements Runnable {

    final EventDetailActivity activity;

    ScrollToBallotRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Subtracting the toolbar height leaves the sign-up or ballot area just below the toolbar.
        int morph = activity.mSignupOrBallotContainer.getTop() - activity.mToolbar.getHeight();
        activity.mScrollContainer.smoothScrollTo(0, morph);
    }
}
