/*
 * Click listener for the gif button in TestActivity: after ButterKnife's debounce check, doClick
 * calls the activity's showGif.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowGifListener extends DebouncingOnClickListener {
  final TestActivity$$ViewBinder binder;
  final TestActivity activity;

  ShowGifListener(
    TestActivity$$ViewBinder testActivity$$ViewBinder,
    TestActivity testActivity
  ) {
    super();
    binder = testActivity$$ViewBinder;
    activity = testActivity;
  }

  /**
   * The clicked view is not needed, because showGif takes no arguments.
   */
  @Override public void doClick(View view) {
    activity.showGif();
    
  }
}
