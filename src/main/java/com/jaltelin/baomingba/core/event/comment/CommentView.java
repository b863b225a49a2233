/*
 * Declares the callbacks a comment screen offers its presenter: showing comment lists and load
 * errors, reporting reply, delete and support outcomes, showing toasts, updating a root comment
 * and clearing the input.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.CommentModel;

import java.util.List;

public interface CommentView extends BaseView {
    void showDeleteResult(CommentModel comment, boolean success, String message);

    void showToast(String content);

    void showComments(List<CommentModel> commentList);

    void showReplyResult(boolean success, String message);

    void onCommentSupported();

    void updateComment(CommentModel rootComment, String message);

    void showLoadError(String message);

    void resetInput();

    void showSupportMessage(String message);
}
