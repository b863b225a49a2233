/*
 * When run, scrolls the CCSelectionFragment's scroll container all the way to the bottom.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
    final CCSelectionFragment fragment;

    ScrollToBottomRunnable(CCSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mScrollContainer.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
