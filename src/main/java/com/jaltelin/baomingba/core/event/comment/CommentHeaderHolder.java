/*
 * Caches the views of the root comment's header row and fills them from a CommentModel each time
 * the adapter rebinds it. Because rows are recycled, bind resets the text, the like state, the
 * photo grid visibility and all click listeners instead of relying on earlier values. Photo names
 * become URLs with the adapter's prefix, and clicks go to small listener classes that call the
 * adapter's listener.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.SudoKuImageLayout;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class CommentHeaderHolder {

    ImageView headImage;
    TextView usernameView;
    TextView contentView;
    TextView timeView;

    TextView likeCountView;
    ImageView commentButton;
    ImageView likeButton;
    SudoKuImageLayout photosLayout;

    View itemView;
    final CommentAdapter adapter;

    public CommentHeaderHolder(CommentAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
        headImage = (ImageView) itemView.findViewById(R.id.comment_head);
        usernameView = (TextView) itemView.findViewById(R.id.username);
        contentView = (TextView) itemView.findViewById(R.id.comment_content);
        timeView = (TextView) itemView.findViewById(R.id.comment_time);
        commentButton = (ImageView) itemView.findViewById(R.id.comment);
        photosLayout = (SudoKuImageLayout) itemView.findViewById(R.id.photosLayout);
        likeCountView = (TextView) itemView.findViewById(R.id.like_count);
        likeButton = (ImageView) itemView.findViewById(R.id.like);
    }

    void bind(CommentModel model, int position) {

        // A null model leaves the previous contents and listeners in place.
        if (model != null) {
            ImageLoader.getInstance().displayImage(model.getHeadPhoto(), headImage, ImageUtils.avatarDisplayOptions());
            usernameView.setText(model.getUsername());
            contentView.setText(model.getContent());
            timeView.setText(model.getDisplayedTime());

            likeCountView.setText(String.valueOf(model.getSupport()));

            // Selected state mirrors isSupported and is set both ways so a recycled row does not
            // keep an old state.
            if (model.isSupported()) {
                likeButton.setSelected(true);
            } else {
                likeButton.setSelected(false);
            }

            List<PhotoModel> photoModels = model.getPhotos();
            // The grid is hidden when there are no photos, so a recycled row never shows another
            // comment's images.
            if (photoModels != null && photoModels.size() > 0) {
                photosLayout.setVisibility(View.VISIBLE);
                List<String> photoUrls = new ArrayList<String>();
                for (PhotoModel photo : model.getPhotos()) {
                    // Each URL is prefix plus stored name, e.g. prefix "img/" and name "a.jpg"
                    // give "img/a.jpg".
                    photoUrls.add(adapter.qiniuPrefix + photo.getName());
                }
                photosLayout.setImageList(photoUrls);
                photosLayout.setDelegate(new CommentImageListener(this));
            } else {
                photosLayout.setVisibility(View.GONE);
            }

            bindClicks(model, position);
        }
    }

    private void bindClicks(CommentModel model, int position) {
        commentButton.setOnClickListener(new CommentReplyClickListener(this,model, position));
        // Tapping the row opens the owner menu for the user's own comment and starts a reply
        // otherwise; the reply icon starts a reply in both cases.
        if (model.isOwned()) {
            itemView.setOnClickListener(new CommentHeaderMenuClickListener(this, model));
        } else {
            itemView.setOnClickListener(new CommentReplyClickListenerAlt(this,model, position));
        }
        likeButton.setOnClickListener(new CommentLikeClickListener(this,model));
    }
}
