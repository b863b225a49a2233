/*
 * Resets the user search screen: empties the input, drops the results and redraws the list.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;

/**
 * Clears the search input and the results.
 */
class ClearSearchListener implements View.OnClickListener {
    final SearchUserActivity activity;

    ClearSearchListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
        activity.results.clear();
        // The adapter reads activity.results directly, so it must be told that the list changed.
        activity.resultAdapter.notifyDataSetChanged();
    }
}
