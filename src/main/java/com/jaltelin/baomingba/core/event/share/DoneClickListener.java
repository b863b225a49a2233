package com.jaltelin.baomingba.core.event.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on done, so a quick double tap posts the message only once.
 */
class DoneClickListener extends DebouncingOnClickListener {
  final ShareToMomentActivity$$ViewBinder binder;
  final ShareToMomentActivity activity;

  DoneClickListener(ShareToMomentActivity$$ViewBinder binder, ShareToMomentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.shareEvent();
  }
}
