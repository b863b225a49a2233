/*
 * Debounced click handler that the coupon detail activity's view binder attaches; a tap asks the
 * activity to show the stores where the coupon applies.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowApplicableStoresClickListener extends DebouncingOnClickListener {
    final CouponDetailActivity$$ViewBinder binder;
    final CouponDetailActivity activity;

    ShowApplicableStoresClickListener(CouponDetailActivity$$ViewBinder binder, CouponDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showApplicableStores();
    }
}
