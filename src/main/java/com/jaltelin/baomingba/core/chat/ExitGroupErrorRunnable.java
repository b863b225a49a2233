/*
 * Shows the failure of a group exit as a toast on the UI thread. The toast text is the exit task's
 * group id followed by the exception message.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.component.customView.CustomToast;

class ExitGroupErrorRunnable implements Runnable {
    final ExitGroupRunnable exitTask;
    final Exception error;

    ExitGroupErrorRunnable(ExitGroupRunnable exitTask, Exception error) {
        this.exitTask = exitTask;
        this.error = error;
    }

    public void run() {
        new CustomToast(this.exitTask.activity.getApplicationContext()).setText(this.exitTask.groupId + " " + this.error.getMessage()).show();
    }
}
