/*
 * Message handler for the splash screen that maps message codes to SplashActivity steps: 101
 * checks for an update, 102 shows the update dialog and 103 enters the main screen.
 */
package com.jaltelin.baomingba.core.main;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Splash handler
 */
class SplashHandler extends Handler {
    /**
     * The weak reference keeps a pending message from holding the activity in memory; once it is
     * collected, messages are ignored.
     */
    WeakReference<SplashActivity> activityRef;

    public SplashHandler(SplashActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        SplashActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 101:
                    activity.checkUpdate();
                    break;
                case 102:
                    activity.showUpdateDialog();
                    break;
                case 103:
                    activity.enterMainScreen();
                    break;
                default:
                    break;
            }
        }
    }
}
