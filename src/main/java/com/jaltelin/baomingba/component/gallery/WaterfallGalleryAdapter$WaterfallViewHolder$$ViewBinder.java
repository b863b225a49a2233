/*
 * Assigns the four view fields of WaterfallViewHolder from the holder's item view by resource id,
 * and clears them again on unbind.
 */
package com.jaltelin.baomingba.component.gallery;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class WaterfallGalleryAdapter$WaterfallViewHolder$$ViewBinder<T extends WaterfallGalleryAdapter.WaterfallViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is missing from the
        // layout. castView converts the found view to the field's declared type.
        target.mImage = finder.castView((View)finder.findRequiredView(source, R.id.item_photo, "field 'mImage'"), R.id.item_photo, "field 'mImage'");
        target.mLikeWrapper = (View)finder.findRequiredView(source, R.id.item_like_count_wrapper, "field 'mLikeWrapper'");
        target.mLikeCnt = finder.castView((View)finder.findRequiredView(source, R.id.item_like_cnt, "field 'mLikeCnt'"), R.id.item_like_cnt, "field 'mLikeCnt'");
        target.mCover = (View)finder.findRequiredView(source, R.id.item_cover, "field 'mCover'");
    }

    @Override
    public void unbind(T target) {
        target.mImage = null;
        target.mLikeWrapper = null;
        target.mLikeCnt = null;
        target.mCover = null;
    }
}
