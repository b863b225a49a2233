/*
 * Click listener for the toast1 button in TestActivity: debounced clicks reach doClick, which
 * calls showToast1 to open an event detail page.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowToast1Listener extends DebouncingOnClickListener {
  final TestActivity$$ViewBinder binder;
  final TestActivity activity;

  ShowToast1Listener(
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
    activity.showToast1();
    
  }
}
