package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of setOrganizerFollowed(false) for one guessed organizer. The row already shows the
 * unfollowed state, so success changes nothing; a failure shows the "关注失败" toast.
 */
class UnfollowCallback extends ApiSubscriber<EmptyResponse> {
    final RecommendPresenter presenter;
    final String organizerId;
    final boolean followed;

    UnfollowCallback(RecommendPresenter presenter, String organizerId, boolean followed) {
        this.presenter = presenter;
        this.organizerId = organizerId;
        this.followed = followed;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showEmptyMessage(response.getMessage());
        }
    }
}
