/*
 * Runs after the apply delay and, through runOnUiThread, executes ExitRunnable to close all
 * activities.
 */
package com.jaltelin.baomingba.core.debug;

class RestartRunnable implements Runnable {
  final DebugConfigActivity activity;

  RestartRunnable(DebugConfigActivity debugConfigActivity) {
    activity = debugConfigActivity;
  }

  @Override public void run() {
    activity.runOnUiThread(
      new ExitRunnable(this));
  }
}
