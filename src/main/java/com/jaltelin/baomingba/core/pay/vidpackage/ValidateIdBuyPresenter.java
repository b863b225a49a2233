/*
 * Drives the package purchase screen's network calls: loading the package list, creating a WeChat
 * pay order and querying an order's payment result. Each request runs on the Rx io scheduler and
 * is observed on the Android main thread. The result or failure is then forwarded to the matching
 * callback on the attached view. Most callbacks first check isViewShowing, so results arriving
 * after the screen is hidden are dropped.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse;
import com.jaltelin.baomingba.network.response.pay.ValidateIdPackageResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ValidateIdBuyPresenter extends BasePresenter<IValidateIdBuyView> {

    public ValidateIdBuyPresenter(IValidateIdBuyView activeView) {
        super(activeView);
    }

    /**
     * On success this forwards whenever a view is attached, while on failure it also requires the
     * view to be showing.
     */
    public void fetchValidateIdPackageDetail(final String activityId) {

        HttpClient.getService().getValidateIdPackage(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ValidateIdPackageResponse>() {
                    @Override
                    public void onSuccess(ValidateIdPackageResponse response) {
                        if (getActiveView() != null) getActiveView().fetchValidateIdPackageDetail(response);
                    }

                    @Override
                    public void onFail(NetworkResponse fail) {
                        if (!isViewShowing()) return;
                        if (getActiveView() != null) getActiveView().fetchValidateIdPackageDetailFail(fail);
                    }
                });
    }

    /**
     * Builds a JSON body with the count and charge plus a fixed "ps" value; the package id goes to
     * the service as a separate argument. On success only the order result and the out-trade
     * number are passed on.
     */
    public void fetchWxPayDetail(final Integer currentVid, final Integer count, final Long charge){

        JSONObject request = new JSONObject();
        request.put("count", count);
        request.put("charge", charge);
        request.put("ps", 2);

        HttpClient.getService().payValidateIdPackageWeixin(request,currentVid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BmbWxPayResponse>() {
                    @Override
                    public void onSuccess(BmbWxPayResponse response) {
                        if (!isViewShowing()) return;
                        if (getActiveView()!=null) getActiveView().fetchWxPayDetail(response.getOrderResult(), response.getWxOutTradeNo());
                    }

                    @Override
                    public void onFail(NetworkResponse fail) {
                        if (!isViewShowing()) return;
                        if (getActiveView()!=null) getActiveView().fetchWxPayDetailFail(fail);
                    }
                });


    }

    /**
     * Looks up an order's payment status from the app's own server by its order number, for use
     * after the WeChat flow returns.
     */
    public void fetchBMBPayResultFromBMB(String orderNo){

        HttpClient.getService().getPaymentOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BmbPayResultResponse>() {
                    @Override
                    public void onSuccess(BmbPayResultResponse response) {
                        if (!isViewShowing()) return;
                        if (getActiveView()!=null) getActiveView().fetchBMBPayResultFromBMB(response);
                    }

                    @Override
                    public void onFail(NetworkResponse fail) {
                        if (!isViewShowing()) return;
                        if (getActiveView()!=null) getActiveView().fetchBMBPayResultFromBMBFail(fail);
                    }
                });
    }

}
