/*
 * Click handler for a comment's like control: it forwards the bound comment to the adapter
 * listener's onCommentLike, and does nothing while the adapter has no listener set.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

class CommentLikeClickListener implements View.OnClickListener {

    final CommentViewHolder holder;
    final CommentModel comment;

    CommentLikeClickListener(CommentViewHolder holder, CommentModel comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCommentLike(comment);
        }
    }
}
