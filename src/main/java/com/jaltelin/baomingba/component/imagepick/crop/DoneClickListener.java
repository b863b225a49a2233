package com.jaltelin.baomingba.component.imagepick.crop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards done clicks to the activity. The debouncing base class filters out near-simultaneous
 * repeat clicks.
 */
class DoneClickListener extends DebouncingOnClickListener {
  final NewCropImageActivity$$ViewBinder binder;
  final NewCropImageActivity activity;

  DoneClickListener(NewCropImageActivity$$ViewBinder binder, NewCropImageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(
    View view) {
    activity.onCropImageDone();
  }
}
