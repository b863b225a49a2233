/*
 * Applies a successful like or unlike to the comment model and reports it; a failure is reported
 * as an error message.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SupportCallback extends ApiSubscriber {

    final CommentRequester owner;

    final CommentModel comment;

    SupportCallback(CommentRequester owner, CommentModel comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onSuccess(Object response) {
        onSupportSuccess((EmptyResponse) response);
    }

    public void onSupportSuccess(EmptyResponse res) {
        // The response carries no state, so the flag is flipped locally and the count follows it:
        // unliked with 7 becomes liked with 8, and the reverse. The model changes even when no
        // callback is registered.
        comment.setSupported(!comment.isSupported());
        if (comment.isSupported()) {
            comment.setSupport(comment.getSupport() + 1);
        } else {
            comment.setSupport(comment.getSupport() - 1);
        }
        if (owner.view != null) {
            owner.view.onSupportChanged(comment.getId());
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (owner.view != null) {
            owner.view.onError(error.getMessage());
        }
    }
}
