/*
 * Debounced click handler that forwards the clicked view, unchanged, to the person-info activity's
 * onClick.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoItemClickListener extends DebouncingOnClickListener {
  final PersonInfoActivity$$ViewBinder binder;
  final PersonInfoActivity activity;

  PersonInfoItemClickListener(PersonInfoActivity$$ViewBinder binder, PersonInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    // The base class drops rapid repeat taps before they reach this forward.
    activity.onClick(p0);
  }
}
