/*
 * Click listener for the addRow button in TestActivity: ButterKnife's debouncing base class passes
 * accepted clicks to doClick, which calls the activity's addRow.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddRowListener extends DebouncingOnClickListener {
  final TestActivity$$ViewBinder binder;
  final TestActivity activity;

  AddRowListener(
    TestActivity$$ViewBinder testActivity$$ViewBinder,
    TestActivity testActivity
  ) {
    super();
    binder = testActivity$$ViewBinder;
    activity = testActivity;
  }

  /**
   * The clicked view is ignored, because the activity method takes no arguments.
   */
  @Override public void doClick(View view) {
    activity.addRow();
    
  }
}
