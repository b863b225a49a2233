/*
 * Click handler attached to each bound coupon row in the current list. It captures that row's
 * model and position and forwards them to the adapter's listener, which must be set before any tap
 * or the call throws NullPointerException.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import com.jaltelin.baomingba.model.CouponModel;

class CouponItemClickListener implements View.OnClickListener {
    final CouponListAdapter adapter;
    final CouponModel model;
    final int position;

    CouponItemClickListener(CouponListAdapter adapter, CouponModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCouponClick(model, position);
    }
}
