/*
 * Starts the fragment's pull-to-refresh frame refreshing, through autoRefresh(true).
 */
package com.jaltelin.baomingba.component;

class ListRefreshRunnable implements Runnable {
    final BMBBaseListFragment fragment;

    ListRefreshRunnable(BMBBaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mPtrFrame.autoRefresh(true);
    }
}
