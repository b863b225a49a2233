/*
 * Callbacks a screen implements for one coupon: its loaded detail, the result of using it, or an
 * error or warning message to show.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.response.coupon.CouponDetailResponse;
import com.jaltelin.baomingba.network.response.coupon.UseCouponResponse;

public interface CouponDetailView extends BaseView {
    void showCouponDetail(CouponDetailResponse response);
    void showError(String errorMsg);
    void showWarning(String respMsg);
    void showUseCouponResult(UseCouponResponse response);
}
