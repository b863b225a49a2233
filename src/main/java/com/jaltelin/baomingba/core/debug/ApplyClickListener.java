/*
 * Click listener for the apply button in DebugConfigActivity: clicks that pass ButterKnife's
 * debounce check reach doClick, which runs the activity's onApplyClick to validate and persist the
 * chosen server.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyClickListener extends DebouncingOnClickListener {
  final DebugConfigActivity$$ViewBinder binder;
  final DebugConfigActivity activity;

  ApplyClickListener(
    DebugConfigActivity$$ViewBinder debugConfigActivity$$ViewBinder,
    DebugConfigActivity debugConfigActivity
  ) {
    super();
    binder = debugConfigActivity$$ViewBinder;
    activity = debugConfigActivity;
  }

  /**
   * The view argument is ignored because onApplyClick reads all its state from the activity's own
   * fields.
   */
  @Override public void doClick(View view) {
    activity.onApplyClick();
    
  }
}
