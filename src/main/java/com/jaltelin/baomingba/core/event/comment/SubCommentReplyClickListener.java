/*
 * Handles the sub-comment reply icon by calling the adapter listener's onCommentSubmit: the id and
 * comment object are the adapter's root comment, while the user id, name and position come from
 * this sub-comment's row.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

class SubCommentReplyClickListener implements View.OnClickListener {
    final SubCommentHolder holder;
    final CommentModel comment;
    final int position;

    SubCommentReplyClickListener(SubCommentHolder holder, CommentModel comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCommentSubmit(holder.adapter.comment.getId(), comment.getEnUserId(), 0, position, holder.adapter.comment, comment.getUsername());
        }
    }
}
