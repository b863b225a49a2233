/*
 * Debounced click handler that calls SelectOrganizerActivity.doAddCustomOrganizer when the bound
 * view is tapped.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCustomOrganizerListener extends DebouncingOnClickListener {
  final SelectOrganizerActivity$$ViewBinder binder;
  final SelectOrganizerActivity activity;

  AddCustomOrganizerListener(SelectOrganizerActivity$$ViewBinder binder,
      SelectOrganizerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener calls doClick only for taps outside its debounce window, so a fast
   * double tap runs the action once.
   */
  @Override
  public void doClick(View view) {
    activity.doAddCustomOrganizer();
  }
}
