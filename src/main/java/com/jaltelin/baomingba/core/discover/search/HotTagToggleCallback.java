/*
 * Reports a hot-tag request's outcome to the active view of TagSearchPresenter. On success enabled
 * is echoed back to showVoted and the EmptyResponse argument is not read; on failure the response
 * message goes to showVoteError.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Handles responses exactly as HotTagFlagCallback does: on success showVoted gets the flag given
 * at construction.
 */
class HotTagToggleCallback extends ApiSubscriber<EmptyResponse> {

    final TagSearchPresenter presenter;
    final boolean enabled;

    HotTagToggleCallback(TagSearchPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        handleSuccess(emptyResponse);
    }

    /**
     * The response argument is ignored, so what showVoted receives comes only from the enabled
     * flag the caller chose.
     */
    public void handleSuccess(EmptyResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showVoted(enabled);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // A null active view means the failure message is discarded.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showVoteError(networkResponse.getMessage());
        }
    }

}
