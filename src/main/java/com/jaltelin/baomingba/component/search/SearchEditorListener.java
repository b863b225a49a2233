/*
 * Handles editor actions on the search input: the IME search key runs a non-silent search with the
 * trimmed text, unless that text is null or blank.
 */
package com.jaltelin.baomingba.component.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jaltelin.baomingba.utils.StringUtil;

class SearchEditorListener implements TextView.OnEditorActionListener {
    final GenericSearchActivity activity;

    SearchEditorListener(GenericSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CharSequence text = v.getText();
            if (text != null && !StringUtil.isBlank(text.toString())) {
                // Do search when user click search key on IME
                this.activity.runSearch(text.toString().trim(), false);
            }
            // Both branches return true, so every editor action, whether it is a search or not, is
            // reported as handled.
            return true;
        }
        return true;
    }
}
