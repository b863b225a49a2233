/*
 * Clears the search input and then resets the search state of the activity when the cancel control
 * is tapped.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;

class SearchCancelClickListener implements View.OnClickListener {

    final HomeDiscoverSearchActivity activity;

    SearchCancelClickListener(HomeDiscoverSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The input is cleared first, so clearSearch runs with an empty field.
        activity.mSearchInput.clear();
        activity.clearSearch();
    }
}
