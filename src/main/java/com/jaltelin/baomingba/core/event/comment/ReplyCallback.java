/*
 * Receives the result of a reply request, adds the returned sub comment to the root comment, and
 * reports the outcome to the requester's registered callback.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.CommentDetailResponse;

class ReplyCallback extends ApiSubscriber {

    final CommentRequester owner;

    final CommentModel comment;

    ReplyCallback(CommentRequester owner, CommentModel comment) {
        this.owner =  owner;
        this.comment = comment;
    }

    @Override
    public void onSuccess(Object response) {
        onReplySuccess((CommentDetailResponse) response);
    }

    public void onReplySuccess(CommentDetailResponse res) {
        if (owner.view != null) {
            CommentModel sub = res.getComment();
            // Newest first: the reply is inserted at index 0 and the count rises by one, for
            // example from 4 to 5. Both changes happen only while a callback is registered.
            comment.getSubComments().add(0, sub);
            comment.setSubCommentCount(comment.getSubCommentCount()+1);
            owner.view.onReplyResult(true, null);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (owner.view != null) {
            owner.view.onReplyResult(false, error.getMessage());
        }
    }
}
