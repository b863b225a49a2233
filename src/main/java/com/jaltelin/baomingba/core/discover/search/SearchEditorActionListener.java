package com.jaltelin.baomingba.core.discover.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jaltelin.baomingba.utils.StringUtil;

/**
 * Starts a search from the keyboard's search action using the trimmed text in the field.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final HomeDiscoverSearchActivity activity;

    SearchEditorActionListener(HomeDiscoverSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true on every path, so each editor action is consumed, including actions other
        // than search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CharSequence query = v.getText();
            // Null, empty or blank input is ignored and no search starts.
            if (query == null || StringUtil.isBlank(query.toString()))
                return true;
            activity.performSearch(query.toString().trim());
        }
        return true;
    }
}
