/*
 * Debounced click handler created with SetChargeActivity's view binder; each tap that passes the
 * debounce calls the activity's doChooseAA, and the listener holds no other logic.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseAaListener extends DebouncingOnClickListener {
  final SetChargeActivity$$ViewBinder binder;
  final SetChargeActivity activity;

  ChooseAaListener(SetChargeActivity$$ViewBinder binder, SetChargeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doChooseAA();
  }
}
