/*
 * Handles a tap on a reply's reply button by asking the adapter's listener to target that reply's
 * author, under the root comment the adapter belongs to.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

class ReplyHeadClickListener implements View.OnClickListener {

    final SubCommentViewHolder holder;

    final CommentModel model;

    final int position;

    ReplyHeadClickListener(SubCommentViewHolder holder, CommentModel model, int position) {
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            // rootPosition locates the root row, and position locates the reply inside it.
            holder.adapter.listener.onCommentSubmit(holder.adapter.selectedId, model.getEnUserId(), holder.adapter.rootPosition,
                    position, holder.adapter.selectedComment, model.getUsername());
        }
    }
}
