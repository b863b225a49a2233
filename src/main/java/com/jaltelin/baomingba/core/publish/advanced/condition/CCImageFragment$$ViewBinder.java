/*
 * Binds CCImageFragment's two annotated fields to views in its layout. It looks up each id, casts
 * the view to the field type, and nulls both fields on unbind so the fragment releases the views.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class CCImageFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.advanced.condition.CCImageFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.image_desc, "field 'mImage_desc'");
    target.mImage_desc = finder.castView(view, R.id.image_desc, "field 'mImage_desc'");
    view = finder.findRequiredView(source, R.id.switch_required, "field 'mSwitchRequired'");
    target.mSwitchRequired = finder.castView(view, R.id.switch_required, "field 'mSwitchRequired'");
  }

  @Override public void unbind(T target) {
    target.mImage_desc = null;
    target.mSwitchRequired = null;
  }
}
