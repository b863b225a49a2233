/*
 * Final step of applying a server change. It finishes every activity the application reports as
 * started, then terminates the process.
 */
package com.jaltelin.baomingba.core.debug;

import android.app.Activity;

import com.jaltelin.baomingba.BMBApplication;

class ExitRunnable implements Runnable {
  final RestartRunnable restartTask;

  ExitRunnable(RestartRunnable restartRunnable) {
    restartTask = restartRunnable;
  }

  @Override public void run() {
    // The array comes from BMBApplication, which decides which activities count as started.
    final Activity[] activities = BMBApplication.getInstance().getStartedActivities();
    
    for (Activity activity: activities) {
      activity.finish();
    }
    
    // Exits with status 2 only after finish has been requested on every listed activity.
    System.exit(2);
    
  }
}
