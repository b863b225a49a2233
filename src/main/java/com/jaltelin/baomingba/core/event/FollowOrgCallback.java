/*
 * Routes EventDetailPresenter's follow-organization result to its view: onOrgFollowed on success,
 * showFollowOrgError on failure.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Checks only that a view is attached, not that it is showing, so results also reach a hidden
 * view.
 */
class FollowOrgCallback extends ApiSubscriber<EmptyResponse> {
    final EventDetailPresenter presenter;

    FollowOrgCallback(EventDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        if (this.presenter.getActiveView() != null) {
            presenter.getActiveView().onOrgFollowed();
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (this.presenter.getActiveView() != null) {
            // The whole NetworkResponse is passed, not only its message.
            presenter.getActiveView().showFollowOrgError(error);
        }
    }
}
