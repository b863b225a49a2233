package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of setEventLiked(true) for one guess-like event. Success marks the event liked in the view;
 * a failure shows the "关注失败" toast.
 */
class LikeEventCallback extends ApiSubscriber<EmptyResponse> {
    final RecommendPresenter presenter;
    final String eventId;
    final boolean liked;

    LikeEventCallback(RecommendPresenter presenter, String eventId, boolean liked) {
        this.presenter = presenter;
        this.eventId = eventId;
        this.liked = liked;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showEventLiked(eventId, liked);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showFollowError(response.getMessage());
        }
    }
}
