/*
 * Receives the comment-detail response for CommentDetailPresenter and hands the root comment and
 * photo URL prefix to the presenter's view, or shows a message instead. Results and failures are
 * dropped when the view is no longer showing.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.CommentDetailResponse;

class CommentDetailCallback extends ApiSubscriber<CommentDetailResponse> {
    final CommentDetailPresenter presenter;

    CommentDetailCallback(CommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommentDetailResponse response) {
        handleDetail(response);
    }

    public void handleDetail(CommentDetailResponse response) {
        // A response without a root comment is treated as a failed load and shows a "loading did
        // not succeed" toast.
        CommentModel root = response.getComment();
        String prefix = response.getQiniuPrefix();
        if (presenter.isViewShowing()) {
            if (root != null) {
                presenter.getActiveView().updateComment(root, prefix);
            } else {
                presenter.getActiveView().showToast("加载没有成功");
            }
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewShowing()) {
            presenter.getActiveView().showToast(response.getMessage());
        }
    }
}
