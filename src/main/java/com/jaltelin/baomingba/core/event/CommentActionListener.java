/*
 * Callbacks for comment actions: submit, reply, like, open and delete. Each passes the affected
 * CommentModel, and submit and reply also pass the typed content and list positions.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.model.CommentModel;

public interface CommentActionListener {
    void onCommentSubmit(int parentSpecies, String atHolder, int getParentIndex, int getChildIndex, CommentModel holder, String content);

    void onCommentReply(int parentSpecies, String content, int getParentIndexs, CommentModel clicked, String getChildIndexs);

    void onCommentLike(CommentModel model);

    void onCommentOpen(CommentModel model, String eventId);

    void onCommentDelete(CommentModel model);
}
