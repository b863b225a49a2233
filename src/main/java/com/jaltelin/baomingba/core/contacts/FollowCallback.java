/*
 * Network callback for a follow request on one event row. On success it marks the row at the
 * stored position as liked in the presenter's active view; on failure it shows the error message
 * there.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Reports a successful follow for the row at position. Failures go to showLikeError.
 */
class FollowCallback extends ApiSubscriber {
    final OrgEventListPresenter presenter;
    final int position;

    FollowCallback(OrgEventListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public void handleFollowResponse(EmptyResponse response) {
        // The null check drops the update when the presenter has no active view.
        if(presenter.getActiveView()!=null) {
            presenter.getActiveView().showEventLiked(true, position);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast to EmptyResponse, and none of its fields are read.
        handleFollowResponse((EmptyResponse)o);
    }

    @Override
    public void onFail(NetworkResponse error) {
        if(presenter.getActiveView()!=null) {
            presenter.getActiveView().showLikeError(error.getMessage());
        }
    }
}
