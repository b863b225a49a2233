/*
 * Loads coupon pages of 10 for either the current list (listType 0) or the overdue list (any other
 * type). Each page request is sent with an anchor and a refresh flag, and its callback passes that
 * flag back so the view can replace or append rows. It also clears the stored new-coupon setting.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.network.okhttp.ApiService;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponListPresenter extends BasePresenter<CouponListView> {

    private int listType = 0;

    public CouponListPresenter(CouponListView view, int type) {
        super(view);
        listType = type;
        // pageSize has no initialiser, so the 10 set here stays in force; the fragment's
        // more-pages check uses the same 10.
        pageSize = 10;
    }

    private int pageSize;

    public void loadCoupons(String anchor, final boolean isRefresh) {
        // Each list type uses its own endpoint and its own callback class, and both receive the
        // refresh flag to pass back to the view.
        if (listType == 0) {
            ApiService.getInstance().getCoupons(anchor, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CouponListCallback(this, isRefresh));
        } else {
            ApiService.getInstance().getOverdueCoupons(anchor, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OverdueCouponListCallback(this, isRefresh));
        }

    }

    public void clearNewCouponFlag() {
        // Stores false under the new-coupon setting key.
        UserSettingsModel.setValue("USER_SETTING_SHOULD_SHOW_NEW_FOR_COUPON", false);
    }
}
