/*
 * Holds the views of one comment row and fills them from a CommentModel for CommentAdapter.
 * bindViews must run first, because bindData and bindListeners use the view fields it looks up.
 * bindData writes the text and like state, builds the photo grid and a nested sub-comment list,
 * and decides whether to show the "check all" label. It then attaches click listeners that receive
 * this holder and the comment. The adapter field supplies the event id, context and listener
 * shared by every row.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.component.customView.SudoKuImageLayout;
import com.jaltelin.baomingba.core.event.comment.SubCommentAdapter;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class CommentViewHolder {
        /** 评论区域视图 */
        View rootView;
        /** 评论者头像 */
        ImageView headImage;
        /** 评论者名称 */
        TextView username;
        /** 评论内容 */
        TextView content;
        /** 评论时间 */
        TextView time;
        /** 查看更多回复 */
        View checkAllView;
        /** 查看更多回复的文字 */
        TextView labelText;
        /** 评论配图 */
        SudoKuImageLayout photosLayout;
        /** 子评论列表 */
        BmbListView subCommentList;
        /** 点赞人数 */
        TextView likeCount;
        /** 点赞图标 */
        ImageView likeButton;
        /** 回复 */
        ImageView commentButton;

        /**
         * Owning adapter. Its eventId, mContext and listener are read during binding and passed on
         * to the sub-comment adapter.
         */
        final CommentAdapter adapter;

        CommentViewHolder(CommentAdapter adapter) {
            this.adapter = adapter;
        }

        void bindViews(View view) {
            rootView = view;
            headImage = (ImageView) view.findViewById(R.id.comment_head);
            username = (TextView) view.findViewById(R.id.username);
            content = (TextView) view.findViewById(R.id.comment_content);
            time = (TextView) view.findViewById(R.id.comment_time);
            commentButton = (ImageView) view.findViewById(R.id.comment);
            photosLayout = (SudoKuImageLayout) view.findViewById(R.id.photosLayout);
            subCommentList = (BmbListView) view.findViewById(R.id.sub_comments);
            labelText = (TextView) view.findViewById(R.id.label);
            likeCount = (TextView) view.findViewById(R.id.like_count);
            likeButton = (ImageView) view.findViewById(R.id.like);
            checkAllView = view.findViewById(R.id.check_all);
        }

        /**
         * Does nothing when the model is null, so the views keep whatever an earlier bind put in
         * them. Position is handed to the sub-comment adapter and to the reply and quote
         * listeners.
         */
        void bindData(CommentModel commentModel, int position) {
            if (commentModel != null) {
                // The avatar is loaded asynchronously by Universal Image Loader using the shared
                // avatar display options.
                ImageLoader.getInstance().displayImage(commentModel.getHeadPhoto(), headImage, ImageUtils.avatarDisplayOptions());
                username.setText(commentModel.getUsername());
                content.setText(commentModel.getContent());
                time.setText(commentModel.getDisplayedTime());
                likeCount.setText(String.valueOf(commentModel.getSupport()));
                // The like icon's selected state mirrors isSupported. It is set in both branches
                // so it never carries over from an earlier bind.
                if (commentModel.isSupported()) {
                    likeButton.setSelected(true);
                } else {
                    likeButton.setSelected(false);
                }

                List<PhotoModel> photos = commentModel.getPhotos();
                // Visibility is set on every path here and below, so the row's layout depends only
                // on the comment being bound.
                if (photos != null && photos.size() > 0) {
                    photosLayout.setVisibility(View.VISIBLE);
                    List<String> imageList = new ArrayList<>();
                    for (PhotoModel photo : commentModel.getPhotos()) {
                        // Each image address is the event id concatenated directly with the photo
                        // name, with no separator added.
                        imageList.add(adapter.eventId + photo.getName());
                    }
                    photosLayout.setImageList(imageList);
                    // A new delegate is created on each bind and given this holder.
                    photosLayout.setDelegate(new CommentPhotoClickListener(this));
                } else {
                    photosLayout.setVisibility(View.GONE);
                }

                if (commentModel.getSubComments() != null && commentModel.getSubComments().size() > 0) {
                    subCommentList.setVisibility(View.VISIBLE);
                    // A fresh SubCommentAdapter is built on every bind with the parent comment,
                    // its sub-comments, the row position and the adapter's shared listener.
                    SubCommentAdapter subAdapter
                            = new SubCommentAdapter(adapter.mContext, adapter.eventId, position);
                    subAdapter.setSelectedComment(commentModel);
                    subAdapter.resetData(commentModel.getSubComments());
                    subAdapter.setListener(adapter.listener);
                    subCommentList.setAdapter(subAdapter);

                    // Takes the larger of the reported total and the loaded list. For example, a
                    // total of 10 with 3 loaded gives 10, and a total of 0 with 4 loaded gives 4.
                    // The label appears only when the result is above 3.
                    int subCount = Math.max(commentModel.getSubCommentCount(), commentModel.getSubComments().size());
                    if (subCount > 3) {
                        checkAllView.setVisibility(View.VISIBLE);
                        // The label text is the comment_check_all_comments format string filled
                        // with that count.
                        labelText.setText(String.format(adapter.mContext.getString(R.string.comment_check_all_comments), subCount));
                        labelText.setOnClickListener(new CommentClickListener(this, commentModel));
                    } else {
                        checkAllView.setVisibility(View.GONE);
                    }
                } else {
                    // With no sub-comments, both the nested list and the "check all" area are
                    // hidden.
                    subCommentList.setVisibility(View.GONE);
                    checkAllView.setVisibility(View.GONE);
                }

                bindListeners(commentModel, position);
            }
        }

        private void bindListeners(CommentModel comment, int position) {
            commentButton.setOnClickListener(new CommentReplyClickListener(this, comment, position));
            // Owned comments open the "more" handler on a row tap. Other comments get the quote
            // handler, which also receives the position.
            if (comment.isOwned()) {
                rootView.setOnClickListener(new CommentMoreClickListener(this, comment));
            } else {
                rootView.setOnClickListener(new CommentQuoteClickListener(this, comment, position));
            }
            likeButton.setOnClickListener(new CommentLikeClickListener(this, comment));
        }
    }
