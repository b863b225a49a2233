/*
 * Callbacks a screen implements to receive a coupon list, flagged as a refresh or not, or an error
 * message.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.response.coupon.CouponListResponse;

public interface CouponListView extends BaseView {
    void showCouponList(CouponListResponse response, boolean refresh);
    void showCouponListError(String errorMsg);
}
