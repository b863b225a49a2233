/*
 * Handles the keyboard action key in the goods picker's search box. It hides the keyboard. When
 * the trimmed text is non-blank and a callback is set, it asks for up to 10 results and drops the
 * cover.
 */
package com.jaltelin.baomingba.component.listpicker;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class GoodsSearchEditorListener implements TextView.OnEditorActionListener {
  final GoodsOrderSearchPickerActivity activity;

  GoodsSearchEditorListener(GoodsOrderSearchPickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_NEXT ||
            actionId == EditorInfo.IME_ACTION_GO ||
            actionId == EditorInfo.IME_ACTION_SEND) {
      // Hide the soft keyboard
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

      // Example: input "  shoe " trims to "shoe", so loadSearchResults(10, "shoe") runs and
      // actionHideCover opens the search without the cover. Input made only of spaces skips both.
      if (activity.mSearchInput.getText().toString().trim().length() != 0 && activity.callback != null) {
        activity.callback.loadSearchResults(10, activity.mSearchInput.getText().toString().trim());
        activity.dispatchAction(activity.actionHideCover);
      }
    }
    // Returns true for every action id, so unmatched actions are consumed as well.
    return true;
  }
}
