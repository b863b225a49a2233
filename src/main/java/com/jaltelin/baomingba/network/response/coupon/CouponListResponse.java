/*
 * Wraps the coupons list of a coupon page response. fastjson fills it through the setter, and the
 * list stays null when the key is absent.
 */
package com.jaltelin.baomingba.network.response.coupon;

import com.jaltelin.baomingba.model.CouponModel;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListResponse {

    List<CouponModel> coupons;

    public CouponListResponse() {
    }

    public List<CouponModel> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponModel> coupons) {
        this.coupons = coupons;
    }
}
