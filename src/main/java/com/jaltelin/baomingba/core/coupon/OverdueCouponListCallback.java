/*
 * Delivers a page of overdue coupons, or an error message, to the coupon list presenter's view.
 * The refresh flag chosen when the request was made is carried along with the result.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.coupon.CouponListResponse;

/**
 * Same behaviour as CouponListCallback: both forward to CouponListView and pass the refresh flag
 * through unchanged.
 */
class OverdueCouponListCallback extends ApiSubscriber {
    final CouponListPresenter presenter;
    /**
     * Fixed when the request is made and passed to showCouponList with its reply, so each reply
     * keeps the mode it was requested with.
     */
    final boolean refresh;

    OverdueCouponListCallback(CouponListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object object) {
        // An object other than CouponListResponse throws ClassCastException at this cast.
        showCouponList((CouponListResponse) object);
    }

    public void showCouponList(final CouponListResponse respose) {
        // Only a null view is checked, so a view that is not showing still receives the list.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showCouponList(respose, refresh);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // The error message is shown only if a view is still active; otherwise the failure is
        // ignored.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showCouponListError(error.getMessage());
        }
    }
}
