/*
 * Tapping the transparent cover sends actionEnterSearch, which in the picker closes the search,
 * clears the input and hides the keyboard.
 */
package com.jaltelin.baomingba.component.listpicker;

import android.view.View;

class CoverClickListener implements View.OnClickListener {
  final GenericListSearchPickerActivity activity;

  CoverClickListener(GenericListSearchPickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dispatchAction(activity.actionEnterSearch);
  }
}
