/*
 * TextWatcher that reads only the final text after each edit and toggles mClearIcon of the owning
 * HomeDiscoverSearchActivity.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon of the search bar only while the input holds text.
 */
class SearchTextWatcher implements TextWatcher {
    final HomeDiscoverSearchActivity activity;

    SearchTextWatcher(HomeDiscoverSearchActivity activity) {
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
        // INVISIBLE rather than GONE keeps the icon's space, so the bar's layout does not shift
        // when the text is cleared.
        activity.mClearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
