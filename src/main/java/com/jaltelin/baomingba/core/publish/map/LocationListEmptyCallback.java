/*
 * Works like LocationListCallback, but also empties the adapter's suggestions, and after the
 * refresh asks the fragment to show its empty hint when no rows remain.
 */
package com.jaltelin.baomingba.core.publish.map;

import com.jaltelin.baomingba.data.db.schema.MapLocationItem;
import com.jaltelin.baomingba.data.db.schema.MatchCallback;

import java.util.List;

class LocationListEmptyCallback implements MatchCallback {
    final MapSearchFragment fragment;

    LocationListEmptyCallback(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<MapLocationItem> results) {
        fragment.resultAdapter.setLocationItems(results);
        fragment.resultAdapter.clearSuggestions();
        fragment.resultAdapter.notifyDataSetChanged();
        // getCount depends on the adapter's mode: in search mode it is locations plus suggestions,
        // otherwise history addresses plus locations, so history entries can keep the hint hidden.
        if (fragment.resultAdapter.getCount() == 0) {
            fragment.showEmptyHint();
        }
    }
}
