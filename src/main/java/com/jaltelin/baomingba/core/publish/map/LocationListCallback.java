/*
 * Match callback that replaces the MapSearchFragment adapter's location items with the results and
 * refreshes the list, leaving suggestions and history addresses as they are.
 */
package com.jaltelin.baomingba.core.publish.map;

import com.jaltelin.baomingba.data.db.schema.MapLocationItem;
import com.jaltelin.baomingba.data.db.schema.MatchCallback;

import java.util.List;

class LocationListCallback implements MatchCallback {
    final MapSearchFragment fragment;

    LocationListCallback(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<MapLocationItem> results) {
        // The adapter keeps this list object itself, so a later clearAll empties the same list
        // passed in here.
        fragment.resultAdapter.setLocationItems(results);
        fragment.resultAdapter.notifyDataSetChanged();
    }
}
