/*
 * Network callback for an unfollow request on one event row. Success clears the liked state of the
 * row at the stored position, and failure goes through the same showLikeError path that following
 * uses.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class UnfollowCallback extends ApiSubscriber {
    final OrgEventListPresenter presenter;
    final int position;

    UnfollowCallback(OrgEventListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public void handleUnfollowResponse(EmptyResponse response) {
        if(presenter.getActiveView()!=null) {
            presenter.getActiveView().showEventLiked(false, position);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast but not read; only the fact of success matters.
        handleUnfollowResponse((EmptyResponse) o);
    }

    @Override
    public void onFail(NetworkResponse error) {
        if(presenter.getActiveView()!=null) {
            presenter.getActiveView().showLikeError(error.getMessage());
        }
    }
}
