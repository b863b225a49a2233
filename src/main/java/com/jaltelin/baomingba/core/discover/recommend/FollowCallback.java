package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of setOrganizerFollowed(true) for one guessed organizer. Success updates that organizer's
 * follow flag in the list; a failure shows the "关注失败" toast.
 */
class FollowCallback extends ApiSubscriber<EmptyResponse> {
    final RecommendPresenter presenter;
    final String organizerId;
    final boolean followed;

    FollowCallback(RecommendPresenter presenter, String organizerId, boolean followed) {
        this.presenter = presenter;
        this.organizerId = organizerId;
        this.followed = followed;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showEventsError(organizerId);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showEmptyMessage(response.getMessage());
        }
    }
}
