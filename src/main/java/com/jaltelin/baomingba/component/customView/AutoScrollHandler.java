/*
 * Runs on the main looper and holds the pager only weakly, so pending messages do not keep the
 * pager alive.
 */
package com.jaltelin.baomingba.component.customView;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * On message 0 moves the pager to its next page and schedules the next move one interval later.
 */
class AutoScrollHandler extends Handler {
    private final WeakReference<BMBAutoScrollViewPager> pagerRef;

    AutoScrollHandler(BMBAutoScrollViewPager pager) {
        super(Looper.getMainLooper());
        this.pagerRef = new WeakReference<BMBAutoScrollViewPager>(pager);
    }

    @Override
    public void handleMessage(Message msg) {
        BMBAutoScrollViewPager pager = pagerRef.get();
        // Once the pager has been collected, nothing is rescheduled, so the loop ends on its own.
        // Messages other than 0 are ignored.
        if (msg.what == 0 && pager != null) {
            pager.scrollToNextPage();
            pager.scheduleNextScroll(pager.getInterval());
        }
    }
}
