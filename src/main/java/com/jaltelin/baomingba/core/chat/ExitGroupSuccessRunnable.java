/*
 * Runs on the UI thread after a group exit succeeds. It shows a confirmation toast and sets result
 * code 0 with a "finish" extra on the settings activity. It then finishes that activity.
 */
package com.jaltelin.baomingba.core.chat;

import android.content.Intent;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.CustomToast;

class ExitGroupSuccessRunnable implements Runnable {
    final ExitGroupRunnable exitTask;

    ExitGroupSuccessRunnable(ExitGroupRunnable exitTask) {
        this.exitTask = exitTask;
    }

    public void run() {
        new CustomToast(this.exitTask.activity.getApplicationContext()).setText(this.exitTask.activity.getString(R.string.settings_quit_success)).show();
        this.exitTask.activity.setResult(0, new Intent().putExtra("finish", "finish"));
        this.exitTask.activity.finish();
    }
}
