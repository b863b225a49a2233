/*
 * A side bar whose entries and selection handling come wholly from the given SideSelectorCallback.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;

/**
 * Letter side bar of a contacts list; the callback supplies the sections and scrolls the list.
 */
public class IndexerView extends SideSelectorView {

    public IndexerView(Context context, SideSelectorCallback callback) {
        super(context, callback);
    }

    /**
     * Re-reads the sections after the list changed.
     */
    public void refresh() {
        refreshItems();
    }
}
