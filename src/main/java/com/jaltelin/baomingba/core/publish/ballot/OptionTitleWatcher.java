/*
 * Copies each edit of an option title into the option model at the row's current position, then
 * asks the listener to refresh.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltelin.baomingba.utils.StringUtil;

class OptionTitleWatcher implements TextWatcher {
    final BallotOptionAdapter adapter;
    private OptionItemHolder holder;

    public OptionTitleWatcher(BallotOptionAdapter ballotOptionAdapter, OptionItemHolder holder) {
        adapter = ballotOptionAdapter;
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The position is read from the tag when the text changes, not when the watcher is built.
        // A recycled row therefore updates the option it currently shows.
        int pos = (Integer) holder.titleEdit.getTag();
        // Non-blank text sets hasContent true, and exactly empty text sets it false. Whitespace
        // such as "  " leaves the flag as it was, though the name is still stored below.
        if (s != null && !StringUtil.isBlank(s.toString())) {
            adapter.options.get(pos).setHasContent(true);
        } else if (s != null && s.toString().equals("")) {
            adapter.options.get(pos).setHasContent(false);
        }
        adapter.options.get(pos).setOptionName(s.toString());
        adapter.listener.onOptionsRefresh();
    }
}
