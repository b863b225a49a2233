/*
 * Reports the outcome of an asynchronous cover fetch: the fetched list, or a failure.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import com.jaltelin.baomingba.model.RecommendCoverModel;

import java.util.List;

public interface CoverLoadListener {
    void onCoversLoaded(List<RecommendCoverModel> covers);

    void onLoadFailed();
}
