/*
 * Forwards a tag chosen in the tag picker to the activity's search input, which adds it to the
 * current query.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.component.customView.SearchTag;
import com.jaltelin.baomingba.component.customView.TagSelectListener;

class SearchTagSelectListener implements TagSelectListener {

    final HomeDiscoverSearchActivity activity;

    SearchTagSelectListener(HomeDiscoverSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelected(SearchTag searchTag) {
        activity.mSearchInput.addTag(searchTag);
    }
}
