/*
 * Connects the network subscriber to the repository. A successful response is cast to
 * RecommendCoverResponse, and its pictures are merged and delivered through handleFetchedCovers; a
 * failure skips the merge and notifies the listener directly.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.RecommendCoverResponse;

class RecommendCoverCallback extends ApiSubscriber {
    final CoverRepositoryImpl repository;

    RecommendCoverCallback(CoverRepositoryImpl repository) {
        super();
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object recommendCoverResponse) {
        handleResponse((RecommendCoverResponse) recommendCoverResponse);
    }

    public void handleResponse(RecommendCoverResponse response) {
        repository.handleFetchedCovers(response.getPictures());
    }

    @Override
    public void onFail(NetworkResponse response) {
        // If no listener is registered, the failure is dropped.
        if (repository.callback != null) {
            repository.callback.onLoadFailed();
        }
    }
}
