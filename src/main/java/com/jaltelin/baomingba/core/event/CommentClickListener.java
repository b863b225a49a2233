package com.jaltelin.baomingba.core.event;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

/**
 * Reports the comment along with the adapter's event id. Does nothing while no listener is set.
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
            holder.adapter.listener.onCommentReport(comment, holder.adapter.eventId);
        }
    }
}
