/*
 * Receives the result of a follow-user request made through EventDetailPresenter and passes it on
 * to that presenter's active view. The response data itself is never read.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Reports the followed user on success and shows the failure message on error, for any attached
 * view whether showing or not.
 */
class FollowUserCallback extends ApiSubscriber<EmptyResponse> {
    final EventDetailPresenter presenter;

    FollowUserCallback(EventDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse data) {

        // The view is fetched again on each call because it may have been detached between the
        // request and the response. A null view drops the result silently.
        if (this.presenter.getActiveView() != null) {
            presenter.getActiveView().onUserFollowed();
        }

    }

    @Override
    public void onFail(NetworkResponse error) {
        if (this.presenter.getActiveView() != null) {
            presenter.getActiveView().showFollowUserMessage(error.getMessage());
        }
    }
}
