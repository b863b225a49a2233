/*
 * Smooth-scrolls the activity's scroll container vertically to the y position of mWeixinLogin,
 * read when run executes.
 */
package com.jaltelin.baomingba.core.authenticate;

class ScrollToLoginRunnable implements Runnable {
  final LoginActivity activity;

  ScrollToLoginRunnable(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mScrollContainer.smoothScrollTo(0, (int) activity.mWeixinLogin.getY());
  }
}
