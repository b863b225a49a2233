/*
 * Starts a user search for the typed phone number when the keyboard's search action or its enter
 * key fires.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

/**
 * The keyboard's search (or enter) key looks up the typed phone number.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchUserActivity activity;

    SearchEditorActionListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL is the action id sent for the enter key, so both the search button and enter
        // start a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            // Surrounding spaces are trimmed, so " 138 " would be searched as "138".
            String phone = activity.searchInput.getText().toString().trim();
            if (!StringUtil.isBlank(phone)) {
                NavigationUtils.hideKeyboard(activity);
                activity.searchUsers(phone);
            }
            // The event is consumed even for blank input, so nothing else reacts to the key.
            return true;
        }
        return false;
    }
}
