/*
 * Issues the network calls behind the SMS-package purchase screen and passes each result to the
 * view. Each request runs on the io scheduler and delivers its callback on the Android main
 * thread. There, success and failure are forwarded to the matching IShortMessageBuyView method.
 * Results are dropped when there is no active view, and in most callbacks also when the view is
 * not showing.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse;
import com.jaltelin.baomingba.network.response.pay.ShortMessagePackageResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShortMessageBuyPresenter extends BasePresenter<IShortMessageBuyView> {

    public ShortMessageBuyPresenter(IShortMessageBuyView view) {
        super(view);
    }

    /**
     * Loads the package data for an activity. Success needs only an active view, while failure
     * also requires the view to be showing.
     */
    public void fetchShortMessagePackageDetail(String activityId) {
        HttpClient.getService()
            .getShortMessagePackage(activityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber<ShortMessagePackageResponse>() {
                @Override
                public void onSuccess(ShortMessagePackageResponse shortMessagePackageResponse) {
                    if (null != getActiveView()) {
                        getActiveView().fetchShortMessagePackageDetail(shortMessagePackageResponse);
                    }
                }

                @Override
                public void onFail(NetworkResponse networkResponse) {
                    if (isViewShowing()) {
                        if (null != getActiveView()) {
                            getActiveView().fetchShortMessagePackageDetailFail(networkResponse);
                        }
                    }
                }
            });
    }

    /**
     * Requests a WeChat payment order for the package id, sending count, charge and ps as a JSON
     * body. On success the view receives the order result and the out-trade number from the
     * response.
     */
    public void fetchWxPayDetail(Integer id, Integer count, Long charge) {
        JSONObject json = new JSONObject();
        json.put("count", count);
        json.put("charge", charge);
        json.put("ps", 2);
        HttpClient.getService()
            .payShortMessagePackageWeixin(json, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber<BmbWxPayResponse>() {
                @Override
                public void onSuccess(BmbWxPayResponse bmbWxPayResponse) {
                    if (isViewShowing() && getActiveView() != null) {
                        // Both callbacks here require the view to be showing and active; otherwise
                        // the response is discarded.
                        getActiveView().fetchWxPayDetail(bmbWxPayResponse.getOrderResult(), bmbWxPayResponse.getWxOutTradeNo());
                    }
                }

                @Override
                public void onFail(NetworkResponse networkResponse) {
                    if (isViewShowing() && getActiveView() != null) {
                        getActiveView().fetchWxPayDetailFail(networkResponse);
                    }
                }
            });
    }

    /**
     * Looks up a payment order's detail by out-trade number and forwards the result or failure to
     * the view, under the same showing-and-active check as fetchWxPayDetail.
     */
    public void fetchBMBPayResultFromBMB(String outTradeNo) {
        HttpClient.getService()
            .getPaymentOrderDetail(outTradeNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber<BmbPayResultResponse>() {
                @Override
                public void onSuccess(BmbPayResultResponse bmbPayResultResponse) {
                    if (isViewShowing() && getActiveView() != null) {
                        getActiveView().fetchBMBPayResultFromBMB(bmbPayResultResponse);
                    }
                }

                @Override
                public void onFail(NetworkResponse networkResponse) {
                    if (isViewShowing() && getActiveView() != null) {
                        getActiveView().fetchBMBPayResultFromBMBFail(networkResponse);
                    }
                }
            });
    }
}
