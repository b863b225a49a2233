/*
 * One text watcher shared by two screens; it chooses its action by the type of the activity it was
 * built with.
 */
package com.jaltelin.baomingba.core.contacts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jaltelin.baomingba.BMBBaseActivity;

/**
 * Search input of the list filter and of the user search. In the list filter every change filters
 * the list again; in the user search the clear button shows while there is text.
 */
class SearchTextWatcher implements TextWatcher {
    final BMBBaseActivity activity;

    SearchTextWatcher(BMBBaseActivity activity) {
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
        // Only ListFilterActivity and SearchUserActivity are handled; with any other activity a
        // text change does nothing.
        if (activity instanceof ListFilterActivity) {
            ListFilterActivity filterActivity = (ListFilterActivity) activity;
            // filterText is updated before filtering, so it always holds the text the list is
            // being filtered by.
            filterActivity.filterText = s.toString();
            filterActivity.filterAdapter.getFilter().filter(filterActivity.filterText);
        } else if (activity instanceof SearchUserActivity) {
            ((SearchUserActivity) activity).clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
