/*
 * Click handler for a comment's quote control. It asks the adapter listener to start a reply with
 * the comment id, its enUserId and username, the comment itself and the list position captured
 * when the row was bound.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

class CommentQuoteClickListener implements View.OnClickListener {

    final CommentViewHolder holder;
    final CommentModel comment;
    final int position;

    CommentQuoteClickListener(CommentViewHolder holder, CommentModel comment, int position) {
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
