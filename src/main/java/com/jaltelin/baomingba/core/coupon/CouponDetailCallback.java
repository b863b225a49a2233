/*
 * Receives the coupon-detail reply for CouponDetailPresenter. It forwards a successful response,
 * or the failure's message as an error, to the presenter's active view. It does nothing once that
 * view is gone.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ResponseCallback;
import com.jaltelin.baomingba.network.response.coupon.CouponDetailResponse;

class CouponDetailCallback extends ResponseCallback {
    final CouponDetailPresenter presenter;

    CouponDetailCallback(CouponDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultObject) {
        // The cast expects the detail request to deliver a CouponDetailResponse; any other object
        // throws ClassCastException.
        showCouponDetail((CouponDetailResponse) resultObject);
    }

    public void showCouponDetail(CouponDetailResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showCouponDetail(response);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showError(response.getMessage());
        }
    }
}
