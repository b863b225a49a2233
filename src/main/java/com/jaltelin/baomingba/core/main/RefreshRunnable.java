/*
 * When run, calls refresh() on the target held by its RefreshScheduler owner.
 */
package com.jaltelin.baomingba.core.main;

/**
 * Refresh runnable
 */
class RefreshRunnable implements Runnable {
    final RefreshScheduler owner;

    RefreshRunnable(RefreshScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.target.refresh();
    }
}
