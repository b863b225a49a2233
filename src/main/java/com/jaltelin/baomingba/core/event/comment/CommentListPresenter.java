/*
 * Connects the comment list screen to CommentRequester. User actions go straight to the requester,
 * and results come back through the CommentActionCallback methods. Those methods forward each
 * result to the view only while the view is showing.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.CommentModel;

public class CommentListPresenter extends BasePresenter<CommentListView> implements CommentActionCallback {

    public CommentListPresenter(CommentListView view) {
        super(view);
        // Field initializers run right after super(view), so requester already exists here; after
        // this call the requester's results land in this presenter.
        requester.setView(this);
    }

    private final CommentRequester requester = new CommentRequester();

    public void loadComments(String eventId) {

    }

    public void loadCommentsPage(String eventId, long lastCommentId) {

    }

    public void supportComment(CommentModel comment) {
        requester.supportComment(comment);
    }

    public void deleteComment(CommentModel comment) {
        requester.deleteComment(comment);
    }

    public void replyComment(String eventId, CommentModel model, String targetUserId, String message) {
        requester.replyComment(eventId, model, targetUserId, message);
    }

    @Override
    public void onSupportChanged(int commentId) {
        // Results arrive asynchronously on the main thread, so each callback checks that the view
        // is still showing before it touches the view.
        if (isViewShowing()) {
            getActiveView().notifyDataChanged();
        }
    }

    @Override
    public void onError(String error) {
        if (isViewShowing()) {
            getActiveView().showToast(error);
        }
    }

    @Override
    public void onReplyResult(boolean success, String errorMessage) {
        if (isViewShowing()) {
            getActiveView().onReplyResult(success, errorMessage);
        }
    }

    @Override
    public void onDeleteResult(CommentModel comment, boolean success, String messageText) {
        if (isViewShowing()) {
            // The deleted comment is not passed on; the view gets only the outcome and the
            // message.
            getActiveView().onDeleteResult(success, messageText);
        }
    }
}
