/*
 * Looks up the five views of one photo page (photo, uploader avatar and name, like count and like
 * icon) and assigns them to a pager ViewHolder; unbind clears them.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.chat.photoview.PhotoView;

public class EventGalleryManagePagerAdapter$ViewHolder$$ViewBinder<T extends EventGalleryManagePagerAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * Each findRequiredView fails, naming the field, if the inflated item lacks that id. castView
     * then converts the view to the field's declared type, such as PhotoView, ImageView or
     * TextView.
     */
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_photo, "field 'mPhotoView'");
        target.mPhotoView = finder.castView(view, R.id.item_photo, "field 'mPhotoView'");

        view = finder.findRequiredView(source, R.id.uploader_head_photo, "field 'mUploaderHeadPhoto'");
        target.mUploaderHeadPhoto = finder.castView(view, R.id.uploader_head_photo, "field 'mUploaderHeadPhoto'");

        view = finder.findRequiredView(source, R.id.uploader_user_name, "field 'mUploaderNameTxt'");
        target.mUploaderNameTxt = finder.castView(view, R.id.uploader_user_name, "field 'mUploaderNameTxt'");

        view = finder.findRequiredView(source, R.id.like_count, "field 'mLikeCntTxt'");
        target.mLikeCntTxt = finder.castView(view, R.id.like_count, "field 'mLikeCntTxt'");

        view = finder.findRequiredView(source, R.id.like_icon, "field 'mLikeIcon'");
        target.mLikeIcon = finder.castView(view, R.id.like_icon, "field 'mLikeIcon'");
    }

    /**
     * Clearing all five fields stops the holder from keeping a page's views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mPhotoView = null;
        target.mUploaderHeadPhoto = null;
        target.mUploaderNameTxt = null;
        target.mLikeCntTxt = null;
        target.mLikeIcon = null;
    }
}
