/*
 * Takes the result of FollowPresenter.followOrg and passes it to the presenter's active view.
 * Success calls onOrgFollowed, and failure calls showFollowOrgError with the whole response.
 */
package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Handles the followOrg response on the main thread. Each branch checks the active view, because
 * it may be gone when the response arrives.
 */
class FollowOrgCallback extends ApiSubscriber {
    final FollowPresenter presenter;

    FollowOrgCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // Assumes the response is an EmptyResponse. Any other type throws ClassCastException.
        handleSuccess((EmptyResponse)response);
    }

    /**
     * The response carries nothing used here. Reaching this method is the whole success signal.
     */
    public void handleSuccess(EmptyResponse response) {
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().onOrgFollowed();
        }
    }
    @Override
    public void onFail(NetworkResponse response) {
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showFollowOrgError(response);
        }
    }
}
