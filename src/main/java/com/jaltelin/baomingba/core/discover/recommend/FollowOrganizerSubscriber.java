/*
 * Delivers the outcome of a follow-user request to the active view, tagged with the userId given
 * at construction so the view knows which organizer it concerns. The view is reached only while
 * presenter.isViewActive() holds; otherwise both outcomes are dropped.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class FollowOrganizerSubscriber extends ApiSubscriber<EmptyResponse> {
    final RecommendPresenter presenter;
    /**
     * Id sent to followUser; it is echoed to the view because the empty response carries no
     * identity.
     */
    final String userId;

    FollowOrganizerSubscriber(RecommendPresenter presenter, String userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void onSuccess(EmptyResponse object) {
        handleSuccess(object);
    }

    public void handleSuccess(EmptyResponse empty) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showOrganizerFollowed(userId);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showFollowError(userId);
        }
    }
}
