/*
 * Runnable that only calls refreshNavigator on the activity. It runs on whatever thread executes
 * it, so the thread that method's work runs on depends on the caller.
 */
package com.jaltelin.baomingba.core.main;

/**
 * Started by MainActivity.checkAppUpdate on its own thread. Asks the server whether a newer app
 * version exists; the presenter shows the update dialog on the main thread.
 */
class LoadNavigatorIconsRunnable implements Runnable {
    final MainActivity activity;

    LoadNavigatorIconsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshNavigator();
    }
}
