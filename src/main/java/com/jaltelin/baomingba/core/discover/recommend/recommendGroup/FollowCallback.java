/*
 * Reports the outcome of a follow request to the presenter's active view. The group id is captured
 * at construction because the success body is an EmptyResponse with no id, and onFollowSuccess
 * still has to tell the view which group changed. Failure carries no id. Both paths are skipped
 * when no view is active.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class FollowCallback extends ApiSubscriber {
    final RecGroupPresenter presenter;

    final String groupId;

    FollowCallback(RecGroupPresenter presenter, String groupId) {
        this.presenter = presenter;
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(Object response) {
        handleFollowResult((EmptyResponse) response);
    }

    public void handleFollowResult(EmptyResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onFollowSuccess(groupId);
        }
    }

    @Override
    public void onFail(NetworkResponse errorResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onFollowFail();
        }
    }
}
