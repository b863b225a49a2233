/*
 * Connects a CommentView to a CommentRequester: delete, support and reply requests from the view
 * go to the requester, and the requester reports outcomes back through the CommentActionCallback
 * methods here. Each callback reaches the view only while the view is showing or active, so
 * results that arrive after it has gone are dropped.
 */
package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.core.event.comment.CommentActionCallback;
import com.jaltelin.baomingba.core.event.comment.CommentRequester;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.CommentModel;

public class CommentWidgetPresenter
        extends BasePresenter<CommentView>
        implements CommentActionCallback
{
    private final CommentRequester commentManager = new CommentRequester();
    public CommentWidgetPresenter(CommentView view) {
        super(view);
        // Registers this presenter as the requester's receiver, which the callback methods below
        // depend on to receive results.
        commentManager.setView(this);
    }

    public void deleteComment(CommentModel commentModel) {
        commentManager.deleteComment(commentModel);
    }

    public void supportComment(CommentModel model) {
        commentManager.supportComment(model);
    }

    public void replyComment(String eventId, CommentModel model, String targetUserId, String message) {
        commentManager.replyComment(eventId, model, targetUserId, message);
    }

    @Override
    public void onSupportChanged(int commentId) {
        // Support, error and reply results are gated on isViewShowing, while delete results are
        // gated on isViewActive.
        if (this.isViewShowing()) {
            getActiveView().onCommentSupported(commentId);
        }
    }

    @Override
    public void onError(String message) {
        if (this.isViewShowing()) {
            getActiveView().showMessage(message);
        }
    }

    @Override
    public void onReplyResult(boolean success, String description) {
        if (this.isViewShowing()) {
            getActiveView().showResult(success, description);
        }
    }

    /**
     * On success the deleted model is reported only while the view is active. On failure the message
     * is shown.
     */
    @Override
    public void onDeleteResult(CommentModel model, boolean success, String message) {
        if (success) {
            if (this.isViewActive()) {
                getActiveView().onCommentDeleted(model);
            }
        } else {
            if (this.isViewActive()) {
                getActiveView().showCommentMessage(message);
            }
        }
    }
}
