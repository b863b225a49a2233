/*
 * Marks the fragment's current location item as a history record, stamps it with the current time
 * in milliseconds, and saves it locally; it is meant to run on its own thread.
 */
package com.jaltelin.baomingba.core.publish.map;

import com.jaltelin.baomingba.data.db.schema.MapLocationItem;

import java.util.Date;

class SaveHistoryTask implements Runnable {
    final MapLocationFragment fragment;

    SaveHistoryTask(MapLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.locationItem.history = true;
        fragment.locationItem.searchTime = new Date().getTime();
        MapLocationItem.saveSearchRecordLocally(fragment.locationItem);
    }
}
