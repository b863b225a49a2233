/*
 * Handles the keyboard action key in the generic picker's search box. It hides the keyboard. When
 * the trimmed text is non-blank and a callback is set, it asks for up to 30 search results and
 * drops the cover.
 */
package com.jaltelin.baomingba.component.listpicker;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorListener implements TextView.OnEditorActionListener {
  final GenericListSearchPickerActivity activity;

  SearchEditorListener(GenericListSearchPickerActivity activity) {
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

      // Example: "  ann " becomes "ann", which gives loadSearchResults(30, "ann") and then
      // actionHideCover. Blank input only hides the keyboard.
      if (activity.mSearchInput.getText().toString().trim().length() != 0 && activity.callback != null) {
        activity.callback.loadSearchResults(30, activity.mSearchInput.getText().toString().trim());
        activity.dispatchAction(activity.actionHideCover);
      }
    }
    // Consumes every editor action, whether it matched or not.
    return true;
  }
}
