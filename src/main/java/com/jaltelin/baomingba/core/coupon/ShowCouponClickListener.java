/*
 * Debounced click handler that the coupon detail activity's view binder attaches; a tap calls the
 * activity's showCoupon, and repeated rapid taps count once.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowCouponClickListener extends DebouncingOnClickListener {
    final CouponDetailActivity$$ViewBinder binder;
    final CouponDetailActivity activity;

    ShowCouponClickListener(CouponDetailActivity$$ViewBinder binder, CouponDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showCoupon();
    }
}
