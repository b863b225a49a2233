/*
 * Receives the result of using a coupon for CouponDetailPresenter and forwards the use response,
 * or the failure's message, to the presenter's active view. It does nothing once that view is
 * gone.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ResponseCallback;
import com.jaltelin.baomingba.network.response.coupon.UseCouponResponse;

class UseCouponCallback extends ResponseCallback {
    final CouponDetailPresenter presenter;

    UseCouponCallback(CouponDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultObject) {
        showUseResult((UseCouponResponse) resultObject);
    }

    public void showUseResult(UseCouponResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showUseCouponResult(response);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            // A failure is shown through the warning display rather than the error display, which
            // the detail load uses.
            presenter.getActiveView().showWarning(response.getMessage());
        }
    }
}
