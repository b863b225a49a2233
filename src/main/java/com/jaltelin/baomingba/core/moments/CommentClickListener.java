/*
 * Clickable span for one commenter's name in a moment row. A tap builds a homepage intent for the
 * comment's sender and starts it from the context of the adapter held by the row's holder.
 */
package com.jaltelin.baomingba.core.moments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jaltelin.baomingba.model.moment.MomentCommentModel;
import com.jaltelin.baomingba.utils.NavigationUtils;

/**
 * A name in the "liked by" line: tapping it opens that user's homepage.
 */
class CommentClickListener extends ClickableSpan {
    final MomentsListAdapter.ViewHolder holder;
    final MomentCommentModel comment;

    CommentClickListener(MomentsListAdapter.ViewHolder holder, MomentCommentModel comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View widget) {
        // The user id comes from getFromUserId, so the page opened is that of the comment's
        // sender.
        holder.adapter.context.startActivity(NavigationUtils.createHomePageIntent(holder.adapter.context, comment.getFromUserId()));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Names keep the text colour and are not underlined.
        ds.setUnderlineText(false);
    }
}
