/*
 * Posted to the UI thread by CountdownTask once the countdown ends without destruction; it calls
 * the fragment's enableCountdown.
 */
package com.jaltelin.baomingba.core.authenticate;

class CountdownRestartTask implements Runnable {
    final CountdownTask task;

    CountdownRestartTask(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.fragment.enableCountdown();
    }
}
