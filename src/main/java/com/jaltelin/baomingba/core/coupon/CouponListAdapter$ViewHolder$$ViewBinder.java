/*
 * Binds the five coupon-row views of a CouponListAdapter.ViewHolder by resource id and releases
 * them again on unbind.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class CouponListAdapter$ViewHolder$$ViewBinder<T extends CouponListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing, so both row
    // layouts the adapter inflates must contain all five ids.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.valid_period, "field 'validityPeriod'");
    target.validityPeriod = finder.castView(view, R.id.valid_period, "field 'validityPeriod'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.rule, "field 'rule'");
    target.rule = finder.castView(view, R.id.rule, "field 'rule'");
  }

  /**
   * Nulls every bound view so the holder stops referring to the row after unbinding.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.validityPeriod = null;
    target.discount = null;
    target.rule = null;
  }
}
