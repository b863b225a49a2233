/*
 * Deferred task that reads the fragment's first and last visible list positions at run time and
 * passes them to the static updateVisibleRange, so the range reflects the list as laid out when
 * the task runs.
 */
package com.jaltelin.baomingba.core.event;

class VisibleRangeRunnable implements Runnable {
    final EventDetailContentFragment fragment;

    VisibleRangeRunnable(EventDetailContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EventDetailContentFragment.updateVisibleRange(fragment, fragment.mListView.getFirstVisiblePosition(), fragment.mListView.getLastVisiblePosition());
    }
}
