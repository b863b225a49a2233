/*
 * Mutable holder for a single refresh target, null until it is assigned.
 */
package com.jaltelin.baomingba.core.main;

/**
 * Holds the target that RefreshRunnable refreshes each time it runs.
 */
class RefreshScheduler {
    interface Target {
        void refresh();
    }

    Target target;
}
