/*
 * Watches the list search field and drives GenericListSearchPickerActivity through dispatchAction.
 * Only afterTextChanged acts; the other two callbacks are empty.
 */
package com.jaltelin.baomingba.component.listpicker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in the search field opens the search with its cover; emptying it while searching closes
 * the search.
 */
class SearchTextWatcher implements TextWatcher {
    final GenericListSearchPickerActivity activity;

    SearchTextWatcher(GenericListSearchPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text dispatches actionShowCover again, once per edit.
        if (s.length() > 0) {
            activity.dispatchAction(activity.actionShowCover);
        } else if (activity.searching) {
            activity.dispatchAction(activity.actionExitSearch);
        }
    }
}
