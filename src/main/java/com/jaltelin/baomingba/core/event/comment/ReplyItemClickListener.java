/*
 * Handles a tap on a row of someone else's reply with the same onCommentSubmit call as the reply
 * button, targeting that reply's author under the adapter's root comment.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

class ReplyItemClickListener implements View.OnClickListener {

    final SubCommentViewHolder holder;

    final CommentModel model;

    final int position;

    ReplyItemClickListener(SubCommentViewHolder holder, CommentModel model, int position) {
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onCommentSubmit(holder.adapter.selectedId, model.getEnUserId(), holder.adapter.rootPosition,
                position, holder.adapter.selectedComment, model.getUsername());
    }
}
