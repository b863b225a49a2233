/*
 * Copies the pull-to-refresh frame and the waterfall list wrapper from the fragment's inflated
 * view into mPtrFrame and mRecyclerViewWrapper, and nulls both on unbind. Each lookup is required,
 * so a layout missing either id fails at bind time instead of later.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class GalleryFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.manage.gallery.GalleryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.recycler_view_wrapper, "field 'mRecyclerViewWrapper'");
    target.mRecyclerViewWrapper = finder.castView(view, R.id.recycler_view_wrapper, "field 'mRecyclerViewWrapper'");
  }

  @Override public void unbind(T target) {
    target.mPtrFrame = null;
    target.mRecyclerViewWrapper = null;
  }
}
