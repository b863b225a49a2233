/*
 * View contract that a comment flow reports to: plain messages, success results, support of a
 * comment by id, and deletion of a comment.
 */
package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.CommentModel;

public interface CommentView extends BaseView {
    void showMessage(String message);

    void showResult(boolean success, String message);

    void onCommentSupported(int commentId);

    void showCommentMessage(String message);

    void onCommentDeleted(CommentModel comment);
}
