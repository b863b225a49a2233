/*
 * Connects the coupon detail screen to its layout. bind looks up eight required views into the
 * activity's fields and attaches click handlers to two views: the show-coupon button calls
 * showCoupon and the applicable-store area calls showApplicableStores. unbind clears the eight
 * view fields.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

public class CouponDetailActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.coupon.CouponDetailActivity> implements ViewBinder<T> {
  /**
   * target is final so the anonymous click listeners can call into it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.applicable_store_count, "field 'applicableStoreCount'");
    target.applicableStoreCount = finder.castView(view, R.id.applicable_store_count, "field 'applicableStoreCount'");
    view = finder.findRequiredView(source, R.id.condition, "field 'condition'");
    target.condition = finder.castView(view, R.id.condition, "field 'condition'");
    view = finder.findRequiredView(source, R.id.valid_period, "field 'validPeriod'");
    target.validPeriod = finder.castView(view, R.id.valid_period, "field 'validPeriod'");
    view = finder.findRequiredView(source, R.id.intro_pic, "field 'introPic'");
    target.introPic = finder.castView(view, R.id.intro_pic, "field 'introPic'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.show_coupon, "field 'showCouponBtn' and method 'showCoupon'");
    target.showCouponBtn = finder.castView(view, R.id.show_coupon, "field 'showCouponBtn'");
    // ButterKnife's DebouncingOnClickListener lets one click through and ignores further clicks
    // until it re-enables on the next main-thread pass. A double tap therefore runs showCoupon
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.showCoupon();
          }
        });
    // This area has a handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.applicable_store_wrapper, "method 'showApplicableStores'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.showApplicableStores();
          }
        });
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.applicableStoreCount = null;
    target.condition = null;
    target.validPeriod = null;
    target.introPic = null;
    target.discount = null;
    target.showCouponBtn = null;
  }
}
