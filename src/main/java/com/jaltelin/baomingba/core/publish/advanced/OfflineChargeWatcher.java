/*
 * Text watcher created with SetChargeActivity's view binder that calls doInputOfflineCharge on
 * every text change.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.text.Editable;
import android.text.TextWatcher;

class OfflineChargeWatcher implements TextWatcher {
  final SetChargeActivity$$ViewBinder binder;
  final SetChargeActivity activity;

  OfflineChargeWatcher(SetChargeActivity$$ViewBinder binder, SetChargeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs for each edit, including programmatic setText; the before and after hooks stay empty.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.doInputOfflineCharge();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
