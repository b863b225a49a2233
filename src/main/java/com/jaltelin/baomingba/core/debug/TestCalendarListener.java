/*
 * Click listener for the testCalendar button in TestActivity: debounced clicks reach doClick,
 * which calls testCalendar to open the web view screen.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestCalendarListener extends DebouncingOnClickListener {
  final TestActivity$$ViewBinder binder;
  final TestActivity activity;

  TestCalendarListener(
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
    activity.testCalendar();
    
  }
}
