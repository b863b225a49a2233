/*
 * When the watched view gains focus, SetChargeActivity.selectOnlinePath is called; losing focus is
 * ignored.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;

class OnlineChargeFocusListener implements View.OnFocusChangeListener {
  final SetChargeActivity activity;

  OnlineChargeFocusListener(SetChargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      activity.selectOnlinePath();
    }
  }
}
