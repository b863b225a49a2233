/*
 * TextWatcher that the view binder attaches to the search input. Every text change, including one
 * made by setText, calls listenSearchInput on the activity. The text already holds the new content
 * when onTextChanged runs.
 */
package com.jaltelin.baomingba.component.search;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final GenericSearchActivity$$ViewBinder binder;
    final GenericSearchActivity activity;

    SearchTextWatcher(GenericSearchActivity$$ViewBinder binder, GenericSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.listenSearchInput();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
