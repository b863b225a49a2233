/*
 * Starts a POI search in MapSearchFragment when the keyboard's search action is pressed. Only that
 * action is reported as handled, so every other action keeps its default handling.
 */
package com.jaltelin.baomingba.core.publish.map;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MapSearchFragment fragment;

    SearchEditorActionListener(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchPoi();
            handled = true;
        }
        return handled;
    }
}
