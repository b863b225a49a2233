package com.jaltelin.baomingba.core.manage.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.chat.photoview.PhotoView;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.utils.ImageUtils2;

/**
 * One instance serves all pages of an adapter, and each bindItem rebinds its fields to the page
 * being built. Listeners carry their own position, so pages bound earlier keep working.
 */
public class EventGalleryManagePagerAdapter$ViewHolder {
    @Bind(R.id.item_photo)
    PhotoView mPhotoView;

    @Bind(R.id.uploader_head_photo)
    ImageView mUploaderHeadPhoto;

    @Bind(R.id.uploader_user_name)
    TextView mUploaderNameTxt;

    @Bind(R.id.like_count)
    TextView mLikeCntTxt;

    @Bind(R.id.like_icon)
    ImageView mLikeIcon;

    final EventGalleryManagePagerAdapter adapter;

    public EventGalleryManagePagerAdapter$ViewHolder(EventGalleryManagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindItem(View view, EventGalleryPhotoModel model, int pos, boolean readOnly) {
        // With a null model the page stays inflated but shows nothing.
        if (model == null) {
            return;
        }
        ButterKnife.bind(this, view);

        String url = model.getUrl(adapter.urlParam);
        ImageLoader.getInstance().displayImage(url, mPhotoView);

        ImageLoader.getInstance().displayImage(model.getUploaderHeadPhoto(), mUploaderHeadPhoto,
                ImageUtils2.headOptions());
        // A null nickname is shown as empty text.
        String nick = "" + (model.getUploaderNickName() == null ? "" : model.getUploaderNickName());
        mUploaderNameTxt.setText(nick);

        if (!readOnly) {
            // The like count is shown only when it is positive. Otherwise it is hidden.
            if (model.getLikeCount() > 0) {
                mLikeCntTxt.setVisibility(View.VISIBLE);
                String likeCount = "" + (model.getLikeCount() == 0 ? "" : model.getLikeCount());
                mLikeCntTxt.setText(likeCount);
            } else {
                mLikeCntTxt.setVisibility(View.GONE);
            }
            setLikeIcon(mLikeIcon, model.isCommentStatus());
            // The listener captures pos at bind time. Pages are rebuilt after each data change, so
            // the captured value stays in step.
            mLikeIcon.setOnClickListener(new PhotoItemClickListener(this, pos));
        } else {
            mLikeCntTxt.setVisibility(View.GONE);
            mLikeIcon.setVisibility(View.GONE);
        }

        // Zoom is capped at 2.5 times.
        mPhotoView.setMaxScale(2.5f);
        mPhotoView.setOnLongClickListener(new PhotoLongClickListener(this, pos, model));
        mPhotoView.setOnViewTapListener(new PhotoViewTapListener(this));
    }

    private void setLikeIcon(ImageView img, boolean flag) {
        if (flag) {
            img.setImageResource(R.mipmap.event_gallery_like_photo_after);
        } else {
            img.setImageResource(R.mipmap.event_gallery_like_photo_before);
        }
    }
}
