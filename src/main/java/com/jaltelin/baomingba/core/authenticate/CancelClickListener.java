/*
 * Routes clicks on a bound view to the login activity's onCancel; the ButterKnife debouncing base
 * ignores repeated clicks that arrive in quick succession.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  CancelClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCancel();
  }
}
