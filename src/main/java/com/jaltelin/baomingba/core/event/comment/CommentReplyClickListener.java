/*
 * Handles the header's reply icon: a tap sends the comment's id, author user id, row position, the
 * comment itself and the author's name to the adapter's listener, if one is set.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

class CommentReplyClickListener implements View.OnClickListener {
    final CommentHeaderHolder holder;
    final CommentModel comment;
    final int position;

    CommentReplyClickListener(CommentHeaderHolder holder,CommentModel comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCommentReply(comment.getId(), comment.getEnUserId(), position, comment, comment.getUsername());
        }
    }
}
