/*
 * Click handler attached to each bound overdue coupon row. It forwards that row's model and
 * position to the adapter's listener, the same callback used for current rows, which must be set
 * before a tap.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import com.jaltelin.baomingba.model.CouponModel;

class OverdueCouponItemClickListener implements View.OnClickListener {
    final CouponListAdapter adapter;
    final CouponModel model;
    final int position;

    OverdueCouponItemClickListener(CouponListAdapter adapter, CouponModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCouponClick(model, position);
    }
}
