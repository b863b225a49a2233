/*
 * Receives the outcome of a coupon-list request and passes it to the presenter's active view as a
 * list or an error message, dropping it when no view is active.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.coupon.CouponListResponse;

class CouponListCallback extends ApiSubscriber {
    final CouponListPresenter presenter;
    /**
     * Passed unchanged to the view with each successful list.
     */
    final boolean refresh;

    CouponListCallback(CouponListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast throws ClassCastException if any other response type arrives here.
        showCouponList((CouponListResponse) object);
    }

    public void showCouponList(final CouponListResponse respose) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showCouponList(respose, refresh);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showCouponListError(error.getMessage());
        }
    }
}
