/*
 * Connects the gallery screen's add and share ImageViews to the activity's fields and clears them
 * again. ButterKnife.bind(this) in the activity goes through bind, so both ids must exist in the
 * inflated layout.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventGalleryActivity$$ViewBinder<T extends EventGalleryActivity> implements ViewBinder<T> {
    /**
     * findRequiredView fails, naming the quoted field, if an id is absent. castView then casts the
     * view to the field's ImageView type.
     */
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_add_new_image, "field 'mBtnAddNewImage'");
        target.mBtnAddNewImage = finder.castView(view, R.id.btn_add_new_image, "field 'mBtnAddNewImage'");

        view = finder.findRequiredView(source, R.id.share_event_img, "field 'mShareEventImg'");
        target.mShareEventImg = finder.castView(view, R.id.share_event_img, "field 'mShareEventImg'");
    }

    /**
     * Nulls both fields so the activity holds no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mBtnAddNewImage = null;
        target.mShareEventImg = null;
    }
}
