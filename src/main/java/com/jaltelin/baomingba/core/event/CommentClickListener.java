package com.jaltelin.baomingba.core.event;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

/**
 * Asks the listener to open the comment, passing the adapter's event id. Does nothing while no
 * listener is set.
 */
class CommentClickListener implements View.OnClickListener {

    final CommentViewHolder holder;
    final CommentModel comment;

    CommentClickListener(CommentViewHolder holder, CommentModel comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCommentOpen(comment, holder.adapter.eventId);
        }
    }
}
