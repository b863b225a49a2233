/*
 * Defines the four callbacks through which comment request results return; the requester's
 * callback classes call them and CommentListPresenter implements them.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.model.CommentModel;

public interface CommentActionCallback {

    void onSupportChanged(int commentId);

    void onDeleteResult(CommentModel comment, boolean success, String messageText);

    void onReplyResult(boolean success, String errorMessage);

    void onError(String errorMessage);
}
