/*
 * Starts the holder fragment's pull-to-refresh frame refreshing, through autoRefresh(true).
 */
package com.jaltelin.baomingba.component;

class DelayedRefreshRunnable implements Runnable {
    final PullRefreshHost holder;

    DelayedRefreshRunnable(PullRefreshHost holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.mPtrFrame.autoRefresh(true);
    }
}
