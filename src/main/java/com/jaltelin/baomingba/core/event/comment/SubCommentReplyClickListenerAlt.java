/*
 * Handles a tap on a sub-comment row the user does not own with the same submit call as the reply
 * icon, targeting the root comment and addressing the tapped sub-comment's author.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

class SubCommentReplyClickListenerAlt implements View.OnClickListener {
    final SubCommentHolder holder;
    final CommentModel comment;
    final int position;

    SubCommentReplyClickListenerAlt(SubCommentHolder holder, CommentModel comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onCommentSubmit(holder.adapter.comment.getId(), comment.getEnUserId(), 0, position, holder.adapter.comment, comment.getUsername());
    }
}
