/*
 * Takes the result of FollowPresenter.followUser and passes it to the active FollowView. Success
 * calls onUserFollowed, and failure passes only the message text.
 */
package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Handles the followUser response on the main thread. Each branch checks the active view first.
 */
class FollowUserCallback extends ApiSubscriber {
    final FollowPresenter presenter;

    FollowUserCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // Assumes the response is an EmptyResponse. Any other type throws ClassCastException.
        handleSuccess((EmptyResponse)response);
    }

    /**
     * The response carries nothing used here. A class of the same name in core.event does the same
     * job for EventDetailPresenter, while this one serves FollowPresenter.
     */
    public void handleSuccess(EmptyResponse response) {
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().onUserFollowed();
        }
    }
    @Override
    public void onFail(NetworkResponse response) {
        if (this.presenter.getActiveView() != null) {
            // Passes only the message text, while FollowOrgCallback passes the whole response.
            this.presenter.getActiveView().showFollowUserMessage(response.getMessage());
        }
    }
}
