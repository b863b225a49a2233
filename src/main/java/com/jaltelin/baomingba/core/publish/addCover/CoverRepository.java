/*
 * Cover storage contract: read the local cache synchronously, fetch from the server, and report
 * through the registered listener.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import com.jaltelin.baomingba.model.RecommendCoverModel;

import java.util.List;

public interface CoverRepository {
    List<RecommendCoverModel> getCachedCovers();

    void setCallback(CoverLoadListener callback);

    void fetchCovers();

}
