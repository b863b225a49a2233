/*
 * Debounced click handler that the coupon list activity's view binder attaches; a tap asks the
 * activity to show the overdue coupon list. DebouncingOnClickListener merges rapid repeated taps
 * into one.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OverdueCouponClickListener extends DebouncingOnClickListener {
  final CouponListActivity$$ViewBinder binder;
  final CouponListActivity activity;

  OverdueCouponClickListener(CouponListActivity$$ViewBinder binder, CouponListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showOverdueCouponList();
  }
}
