/*
 * Tapping the cover sends actionEnterSearch, which in the goods picker closes the search, clears
 * the input and hides the keyboard.
 */
package com.jaltelin.baomingba.component.listpicker;

import android.view.View;

class GoodsCoverClickListener implements View.OnClickListener {
  final GoodsOrderSearchPickerActivity activity;

  GoodsCoverClickListener(GoodsOrderSearchPickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dispatchAction(activity.actionEnterSearch);
  }
}
