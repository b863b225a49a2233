/*
 * Caches the views of one sub-comment row and refills them on each bind, since the adapter
 * recycles rows. The reply label appears only when the sub-comment names a target user. The row's
 * click handler depends on ownership: the user's own sub-comments open a delete/copy menu, others
 * start a reply.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

class SubCommentHolder {
    ImageView headImage;
    TextView usernameView;
    TextView replyView;
    TextView contentView;
    TextView timeView;

    ImageView commentButton;
    View itemView;
    final CommentAdapter adapter;

    public SubCommentHolder(CommentAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
        headImage = (ImageView) itemView.findViewById(R.id.comment_head);
        usernameView = (TextView) itemView.findViewById(R.id.username);
        replyView = (TextView) itemView.findViewById(R.id.reply);
        contentView = (TextView) itemView.findViewById(R.id.comment_content);
        timeView = (TextView) itemView.findViewById(R.id.comment_time);
        commentButton = (ImageView) itemView.findViewById(R.id.comment);
    }

    void bind(CommentModel model, int position) {
        // Expects a non-null model, taken from the root's sub-comment list.
        ImageLoader.getInstance().displayImage(model.getHeadPhoto(), headImage, ImageUtils.bannerOptions());
        usernameView.setText(model.getUsername());
        // A blank target name hides the label; otherwise the name fills the comment_reply format
        // string, and VISIBLE is set again for recycled rows.
        if (StringUtil.isBlank(model.getToUsername())) {
            replyView.setVisibility(View.GONE);
        } else {
            replyView.setVisibility(View.VISIBLE);
            replyView.setText(String.format(adapter.context.getString(R.string.comment_reply), model.getToUsername()));
        }
        contentView.setText(model.getContent());
        timeView.setText(model.getDisplayedTime());

        // The reply icon starts a reply aimed at the root comment and addressed to this
        // sub-comment's author.
        commentButton.setOnClickListener(new SubCommentReplyClickListener(this, model, position));
        if (model.isOwned()) {
            itemView.setOnClickListener(new SubCommentMenuClickListener(this, model));
        } else {
            itemView.setOnClickListener(new SubCommentReplyClickListenerAlt(this, model, position));
        }
    }
}
