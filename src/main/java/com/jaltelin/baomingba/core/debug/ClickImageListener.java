/*
 * Click listener for the image view in TestActivity: debounced clicks reach doClick, which
 * forwards to the activity's clickImage with no arguments.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickImageListener extends DebouncingOnClickListener {
  final TestActivity$$ViewBinder binder;
  final TestActivity activity;

  ClickImageListener(
    TestActivity$$ViewBinder testActivity$$ViewBinder,
    TestActivity testActivity
  ) {
    super();
    binder = testActivity$$ViewBinder;
    activity = testActivity;
  }

  /**
   * The clicked view is dropped, because clickImage takes no parameters.
   */
  @Override public void doClick(View view) {
    activity.clickImage();
    
  }
}
