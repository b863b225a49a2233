/*
 * Looks up the required store list view by id in the given source and stores it in the activity's
 * mList field on bind. On unbind it clears that field so the activity stops holding the view.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ApplicableStoresActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.coupon.ApplicableStoresActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.applicable_store_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.applicable_store_list, "field 'mList'");
  }

  @Override public void unbind(T target) {
    target.mList = null;
  }
}
