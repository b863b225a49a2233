/*
 * Tracks each activity's lifecycle state in the application's weak activity map. It stores 1 for
 * created or stopped, 2 for started or paused and 3 for resumed, and drops the entry on destroy.
 * From these states it detects the app going to the background and coming back, and calls the
 * application's hooks at those two points.
 */
package com.jaltelin.baomingba;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    final BMBApplication app;

    ActivityLifecycleListener(BMBApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The state is written before the check, so the activity being stopped no longer counts as
        // resumed. When no entry is left at 3, the app is treated as backgrounded.
        app.activityStates.put(activity, 1);
        if (app.getLastResumedActivity() == null) {
            app.wasInBackground = true;//没有active的Activity了，说明切到后台
            app.onAllActivitiesStopped();//没有active Activity
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.activityStates.put(activity, 2);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.activityStates.put(activity, 3);
        Log.e("Junli",activity + " resumed");
        // Size 1 means this is the only tracked activity, as on the very first screen's first
        // resume. Otherwise only a return from the background runs the first-resume handling.
        if (app.wasInBackground || app.activityStates.size() == 1) {
            app.wasInBackground = false;//回到前台
            app.handleFirstResume(activity);//第一次resume
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        app.activityStates.put(activity, 2);
        Log.e("Junli",activity + " started");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        app.activityStates.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.activityStates.put(activity, 1);
    }
}
