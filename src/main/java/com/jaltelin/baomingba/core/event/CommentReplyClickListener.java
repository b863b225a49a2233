/*
 * Click handler for a comment's reply control. It makes the same onCommentReply call as the quote
 * listener, with id, enUserId, bound position, comment and username, and does nothing without a
 * listener.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

class CommentReplyClickListener implements View.OnClickListener {

    final CommentViewHolder holder;
    final CommentModel comment;
    final int position;

    CommentReplyClickListener(CommentViewHolder holder, CommentModel comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCommentReply(comment.getId(), comment.getEnUserId(), position,comment,comment.getUsername());
        }
    }
}
