/*
 * Forwards a tap on the header's like icon to the adapter's listener with the bound comment;
 * nothing happens when no listener is set at click time.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.model.CommentModel;

class CommentLikeClickListener implements View.OnClickListener {
    final CommentHeaderHolder holder;
    final CommentModel comment;

    CommentLikeClickListener(CommentHeaderHolder holder,CommentModel comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCommentLike(comment);
        }
    }
}
