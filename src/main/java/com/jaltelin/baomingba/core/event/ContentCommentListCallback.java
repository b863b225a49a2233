/*
 * Turns a page of comments into view calls for EventDetailContentPresenter. onSuccess casts the
 * untyped response, and handleComments works out from the page size whether another page may
 * exist, then gives the list and that flag to a showing view; on failure only the message is
 * passed on.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.CommentListResponse;

import java.util.List;

/**
 * Counterpart of EventDetailContentPresenter.loadComments. It drops both outcomes while the view is not
 * showing.
 */
class ContentCommentListCallback extends ApiSubscriber {

    final EventDetailContentPresenter presenter;

    ContentCommentListCallback(EventDetailContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object bmbNetworkResponse) {
        // The subscriber is raw, so the payload arrives as Object; a payload of any other type
        // throws ClassCastException here.
        CommentListResponse commentListResponse = (CommentListResponse) bmbNetworkResponse;
        handleComments(commentListResponse);
    }

    public void handleComments(CommentListResponse commentListResponse) {
        // Assumes a non-null list. size() throws on null.
        List<CommentModel> list = commentListResponse.getComments();
        int resultListSize = list.size();
        // a full page means more comments may follow
        boolean hasNextPage = false;
        // With exactly 5 comments left, hasMore is true and the next fetch returns an empty page.
        if (resultListSize >= 5) {
            // For example, 4 comments gives false and paging stops, while 5 gives true.
            hasNextPage = true;
        }
        // The size is read before this check, so a null list throws even when no view is showing.
        if (!presenter.isViewShowing()) {
            return;
        }
        presenter.getActiveView().showComments(list, hasNextPage);
    }

    @Override
    public void onFail(NetworkResponse bmbUnifyErrorResponse) {
        if (!presenter.isViewShowing()) {
            return;
        }
        // Only the message text is passed on, not the network response itself.
        presenter.getActiveView().showMessage(bmbUnifyErrorResponse.getMessage());
    }
}
