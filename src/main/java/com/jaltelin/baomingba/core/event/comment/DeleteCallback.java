/*
 * Receives the outcome of a comment delete request and reports it, together with the comment, to
 * the requester's registered callback. Success carries a null message, and failure carries the
 * network error's message.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class DeleteCallback extends ApiSubscriber {

    final CommentRequester owner;

    final CommentModel comment;

    DeleteCallback(CommentRequester owner, CommentModel comment) {
        this.owner =  owner;
        this.comment = comment;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the delete call answers with an EmptyResponse.
        onDeleteSuccess((EmptyResponse) response);
    }

    public void onDeleteSuccess(EmptyResponse res) {
        if (owner.view != null) {
            owner.view.onDeleteResult(comment, true, null);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (owner.view != null) {
            owner.view.onDeleteResult(comment, false, error.getMessage());
        }
    }
}
