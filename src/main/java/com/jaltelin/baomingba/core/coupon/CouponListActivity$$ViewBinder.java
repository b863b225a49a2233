/*
 * On bind, finds the required overdue-coupons view and gives it a debounced click listener that
 * calls showOverdueCouponList on the activity. No view is kept in a field, so unbind has nothing
 * to clear.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

public class CouponListActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.coupon.CouponListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_overdue_coupons, "method 'showOverdueCouponList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.showOverdueCouponList();
          }
        });
  }

  @Override public void unbind(T target) {
  }
}
