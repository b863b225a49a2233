/*
 * Receives the reply to a comment-list request made by EventDetailPresenter and gives the
 * comments, or the failure message, to the presenter's view, but only while that view is showing.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.CommentListResponse;

import java.util.List;

class CommentListCallback extends ApiSubscriber<CommentListResponse> {
    final EventDetailPresenter presenter;

    CommentListCallback(EventDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommentListResponse data) {

        List<CommentModel> infos = data.getComments();
        // A full page suggests more remain: loadComments asks for 5, so 5 results give true and 3
        // give false.
        boolean hasNext = infos.size() >= 5;

        if (this.presenter.isViewShowing()) {
            presenter.getActiveView().showComments(infos, hasNext);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (this.presenter.isViewShowing()) {
            presenter.getActiveView().showCommentsMessage(error.getMessage());
        }
    }
}
