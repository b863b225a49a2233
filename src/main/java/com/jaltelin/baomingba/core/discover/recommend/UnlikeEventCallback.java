/*
 * Reports an unlike request's result to the recommend view, and only while a view is attached;
 * only failures lead to a view call.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of setEventLiked(false) for one guess-like event. The row already shows the unliked
 * state, so success changes nothing; a failure shows the "关注失败" toast.
 */
class UnlikeEventCallback extends ApiSubscriber<EmptyResponse> {
    final RecommendPresenter presenter;
    final String eventId;
    final boolean liked;

    UnlikeEventCallback(RecommendPresenter presenter, String eventId, boolean liked) {
        this.presenter = presenter;
        this.eventId = eventId;
        this.liked = liked;
    }

    /**
     * No view call is made on success, so an unlike never reaches showOrganizerFollowed the way a
     * like does.
     */
    @Override
    public void onSuccess(EmptyResponse response) {
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            // Uses the same showFollowError as a failed like, so the user sees one kind of message
            // for both directions.
            presenter.getActiveView().showFollowError(response.getMessage());
        }
    }
}
