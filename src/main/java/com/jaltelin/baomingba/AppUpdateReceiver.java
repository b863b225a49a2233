/*
 * Local broadcast receiver bound to one base activity: it reads the download path from the
 * intent's DOWNLOAD_PATH extra and starts the app update through that activity.
 */
package com.jaltelin.baomingba;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AppUpdateReceiver extends BroadcastReceiver {
    final BMBBaseActivity activity;

    AppUpdateReceiver(BMBBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String downloadPath = intent.getStringExtra("DOWNLOAD_PATH");
        // When the activity is embedded in a parent, the activity's instance field is moved up to
        // the parent before the update is triggered.
        if (activity.instance.getParent() != null) {
            activity.instance = activity.instance.getParent();
        }
        activity.onTriggerAppUpdate(downloadPath);
    }
}
