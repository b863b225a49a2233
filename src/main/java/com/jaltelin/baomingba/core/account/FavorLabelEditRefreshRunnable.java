/*
 * Runnable that, each time it runs, asks the label-edit activity's presenter to load all tags
 * again.
 */
package com.jaltelin.baomingba.core.account;

class FavorLabelEditRefreshRunnable implements Runnable {
  final FavorLabelEditActivity activity;

  FavorLabelEditRefreshRunnable(FavorLabelEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.presenter.loadAllTags();
  }
}
