/*
 * Callback contract with two events: the search was cleared, and a MapLocationItem was chosen.
 */
package com.jaltelin.baomingba.core.publish.map;

import com.jaltelin.baomingba.data.db.schema.MapLocationItem;

/**
 * Notified when the search is cleared and when a location item is picked.
 */
public interface MapSearchListener {
    void onSearchCleared();

    void onItemSelected(MapLocationItem item);
}
