/*
 * Handles a tap on a header row the user does not own, passing the same reply arguments as the
 * reply icon: comment id, author user id, position, the comment and the author's name, when a
 * listener is set.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

class CommentReplyClickListenerAlt implements View.OnClickListener {
    final CommentHeaderHolder holder;
    final CommentModel comment;
    final int position;

    CommentReplyClickListenerAlt(CommentHeaderHolder holder, CommentModel comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCommentReply(comment.getId(), comment.getEnUserId(), position, comment, comment.getUsername());
        }
    }
}
