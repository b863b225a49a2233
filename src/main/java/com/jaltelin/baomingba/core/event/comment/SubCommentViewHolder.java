/*
 * Holds the views of one reply row and fills them from a CommentModel. bindViews must run once
 * after inflation, before any bind call. bind then sets the avatar, names, text, time and click
 * handlers, replacing earlier handlers because rows are recycled. A tap on the viewer's own reply
 * opens the delete/copy menu, while other row taps and the reply button start a reply.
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

class SubCommentViewHolder {

    final SubCommentAdapter adapter;

    SubCommentViewHolder(SubCommentAdapter adapter) {
        this.adapter = adapter;
    }

    View itemView;
    View itemRoot;

    View clickArea;

    ImageView headImage;

    TextView usernameView;

    TextView replyLabel;

    TextView contentView;

    TextView timeView;

    ImageView replyButton;

    void bindViews(View inflated) {

        itemView = inflated;

        itemRoot = inflated.findViewById(R.id.click_root);

        clickArea = inflated.findViewById(R.id.click_root);

        headImage = (ImageView) inflated.findViewById(R.id.comment_head);

        usernameView = (TextView) inflated.findViewById(R.id.username);

        replyLabel = (TextView) inflated.findViewById(R.id.reply);

        contentView = (TextView) inflated.findViewById(R.id.comment_content);

        timeView = (TextView) inflated.findViewById(R.id.comment_time);

        replyButton = (ImageView) inflated.findViewById(R.id.comment);
    }

    void bind(CommentModel model, int position) {

        ImageLoader.getInstance().displayImage(model.getHeadPhoto(), headImage, ImageUtils.bannerOptions());

        usernameView.setText(model.getUsername());

        // Without a target user, the content is formatted through comment_reply_self and the label
        // is hidden; otherwise the label shows the target name and the content is shown as is.
        // Visibility is set in both branches because a recycled row may carry the other state.
        if (StringUtil.isBlank(model.getToUsername())) {
            contentView.setText(String.format(adapter.mContext.getString(R.string.comment_reply_self),
                    model.getContent()));
            replyLabel.setVisibility(View.GONE);
        } else {
            replyLabel.setVisibility(View.VISIBLE);
            replyLabel.setText(String.format(adapter.mContext.getString(R.string.comment_reply),
                    model.getToUsername()));
            contentView.setText(model.getContent());
        }

        timeView.setText(model.getDisplayedTime());

        replyButton.setOnClickListener(new ReplyHeadClickListener(this, model, position));

        // Owned replies get the menu instead of the reply action on the row.
        if (model.isOwned()) {
            itemRoot.setOnClickListener(new CommentMenuClickListener(this, model));
        } else {
            itemRoot.setOnClickListener(new ReplyItemClickListener(this, model, position));
        }
    }

}
