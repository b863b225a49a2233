/*
 * Receives the result of a hot-tag vote request made through TagSearchPresenter and reports it to
 * the presenter's active view. On success it calls showVoted with the flag fixed at construction;
 * on failure it passes the response message to showVoteError.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class HotTagFlagCallback extends ApiSubscriber<EmptyResponse> {

    final TagSearchPresenter presenter;
    final boolean enabled;

    HotTagFlagCallback(TagSearchPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        handleSuccess(emptyResponse);
    }

    public void handleSuccess(EmptyResponse response) {
        // When getActiveView returns null the result is dropped; nothing is retried or stored.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showVoted(this.enabled);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showVoteError(networkResponse.getMessage());
        }
    }
}
