/*
 * Click listener for the testNewLine button in TestActivity: debounced clicks reach doClick, which
 * calls testNewLine to show the update introduction dialog.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestNewLineListener extends DebouncingOnClickListener {
  final TestActivity$$ViewBinder binder;
  final TestActivity activity;

  TestNewLineListener(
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
    activity.testNewLine();
    
  }
}
