/*
 * Starts the applicable-stores request for one coupon and subscribes an ApplicableStoresCallback,
 * which updates this presenter's active view with the reply.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.ApiService;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplicableStoresPresenter extends BasePresenter<ApplicableStoreView> {

    public ApplicableStoresPresenter(ApplicableStoreView view) {
        super(view);
    }

    /**
     * The request runs on an IO thread and its result is observed on the Android main thread, so
     * the callback can touch views directly.
     */
    public void loadApplicableStores(String couponId) {
        ApiService.getInstance().getApplicableStores(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApplicableStoresCallback(this));
    }

}
