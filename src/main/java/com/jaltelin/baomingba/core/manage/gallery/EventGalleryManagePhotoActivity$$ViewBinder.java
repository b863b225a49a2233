/*
 * Copies the layout's viewPager view into the activity's mPager field on bind and clears the field
 * on unbind. findRequiredView fails at bind time if the inflated layout lacks that id.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class EventGalleryManagePhotoActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.manage.gallery.EventGalleryManagePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.viewPager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.mPager = null;
  }
}
