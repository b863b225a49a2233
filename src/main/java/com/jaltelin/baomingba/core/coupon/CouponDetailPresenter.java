/*
 * Runs the two network calls of the coupon detail screen: loading one coupon's detail and using
 * that coupon. Each call runs on an IO thread, is observed on the main thread, and gets its own
 * callback, which reports back to this presenter's active view.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.ApiService;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponDetailPresenter extends BasePresenter<CouponDetailView> {

    public CouponDetailPresenter(CouponDetailView detailView) {
        super(detailView);
    }

    public void loadCouponDetail(String couponId) {
        ApiService.getInstance().getCouponDetail(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponDetailCallback(this));
    }

    /**
     * A failed use is reported through the view's warning display by UseCouponCallback, while a
     * failed detail load goes to the error display.
     */
    public void useCoupon(String couponId) {
        ApiService.getInstance().useCoupon(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UseCouponCallback(this));
    }
}
