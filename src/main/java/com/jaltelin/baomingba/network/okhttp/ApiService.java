/*
 * Gives coupon screens one entry point for coupon requests. Each method returns the Retrofit
 * observable from HttpClient.getService() unchanged, choosing no threads and not subscribing. The
 * caller therefore picks the schedulers and starts the request by subscribing; until then nothing
 * is sent.
 */
package com.jaltelin.baomingba.network.okhttp;

import com.jaltelin.baomingba.network.response.coupon.ApplicableStoreResponse;
import com.jaltelin.baomingba.network.response.coupon.CouponDetailResponse;
import com.jaltelin.baomingba.network.response.coupon.CouponListResponse;
import com.jaltelin.baomingba.network.response.coupon.UseCouponResponse;

import rx.Observable;

/**
 * 优惠券相关请求，转到 BaomingbaApi 中对应的接口。
 */
public class ApiService {

    private static ApiService instance;

    /**
     * Created on first use, and synchronized so that concurrent first calls share one instance.
     */
    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    private ApiService() {
    }

    public Observable<ApplicableStoreResponse> getApplicableStores(String couponId) {
        // The stores where the coupon applies come from the sub-merchant endpoint.
        return HttpClient.getService().getCouponSubMerchants(couponId);
    }

    public Observable<CouponDetailResponse> getCouponDetail(String couponId) {
        return HttpClient.getService().getCouponDetail(couponId);
    }

    public Observable<UseCouponResponse> useCoupon(String couponId) {
        return HttpClient.getService().useCoupon(couponId);
    }

    /**
     * anchor and pageSize go straight to the endpoint; getOverdueCoupons takes the same pair for
     * invalid coupons.
     */
    public Observable<CouponListResponse> getCoupons(String anchor, int pageSize) {
        return HttpClient.getService().getAvailableCoupons(anchor, pageSize);
    }

    public Observable<CouponListResponse> getOverdueCoupons(String anchor, int pageSize) {
        return HttpClient.getService().getInvalidCoupons(anchor, pageSize);
    }
}
