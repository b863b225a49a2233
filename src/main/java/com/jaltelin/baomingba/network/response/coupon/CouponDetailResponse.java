/*
 * Bean for a coupon-detail response that wraps a single CouponModel under the field coupon.
 */
package com.jaltelin.baomingba.network.response.coupon;

import com.jaltelin.baomingba.model.CouponModel;

public class CouponDetailResponse {

    CouponModel coupon;

    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

    public CouponModel getCoupon() {
        return coupon;
    }
}
