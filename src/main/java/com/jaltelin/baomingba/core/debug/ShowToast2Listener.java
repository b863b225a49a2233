/*
 * Click listener for the toast2 button in TestActivity: debounced clicks reach doClick, which
 * calls showToast2 to open the comment detail screen.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowToast2Listener extends DebouncingOnClickListener {
  final TestActivity$$ViewBinder binder;
  final TestActivity activity;

  ShowToast2Listener(
    TestActivity$$ViewBinder testActivity$$ViewBinder,
    TestActivity testActivity
  ) {
    super();
    binder = testActivity$$ViewBinder;
    activity = testActivity;
  }

  /**
   * The view argument is ignored here.
   */
  @Override public void doClick(View view) {
    activity.showToast2();
    
  }
}
