/*
 * Reports the result of a follow-group request to the presenter's active view. Success and failure
 * both carry the orgId captured at construction, because the response object is not used to tell
 * which group the request was for. A detached view drops either outcome.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class FollowGroupSubscriber extends ApiSubscriber<EmptyResponse> {
    final RecommendPresenter presenter;
    /**
     * Id of the group this request followed, passed back to the view on both success and failure.
     */
    final String orgId;

    FollowGroupSubscriber(RecommendPresenter presenter, String orgId) {
        this.presenter = presenter;
        this.orgId = orgId;
    }

    @Override
    public void onSuccess(EmptyResponse object) {
        handleSuccess(object);
    }

    public void handleSuccess(EmptyResponse empty) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showGroupFollowed(orgId);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showFollowGroupError(orgId);
        }
    }
}
