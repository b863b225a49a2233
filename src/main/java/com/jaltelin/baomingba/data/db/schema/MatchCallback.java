package com.jaltelin.baomingba.data.db.schema;

import java.util.List;

/**
 * The callback that gets results for map locations
 *
 */
public interface MatchCallback {

    /**
     * Called when location query is finished.
     * @param locations The extracted locations ordered by score.
     */
    public void onResult(List<MapLocationItem> locations);
}
