/*
 * Deferred task that calls refresh on the event detail content fragment when run.
 */
package com.jaltelin.baomingba.core.event;

class FragmentRefreshRunnable implements Runnable {
    final EventDetailContentFragment fragment;

    FragmentRefreshRunnable(EventDetailContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refresh();
    }
}
