/*
 * Network subscriber for a sub-comment request. On success it casts the response to
 * SubCommentsResponse and passes its sub-comment list to the presenter's active view. On failure
 * it passes the response message to the view as a load error. Both paths do nothing while the
 * presenter reports no view showing.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.SubCommentsResponse;

import java.util.List;

class SubCommentsCallback extends ApiSubscriber {

    final CommentDetailPresenter presenter;

    SubCommentsCallback(CommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resp) {
        // The cast throws ClassCastException if this subscriber receives a response of another
        // type.
        handleSubComments((SubCommentsResponse) resp);
    }

    public void
    handleSubComments(SubCommentsResponse response) {
        List<CommentModel> commentList = response.getSubComments();

        if (presenter.isViewShowing())
            presenter.getActiveView().showComments(commentList);
    }

    @Override
    public void onFail(NetworkResponse response) {

        if (presenter.isViewShowing()) {
            presenter.getActiveView().showLoadError(response.getMessage());
        }
    }
}
