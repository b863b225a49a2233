/*
 * Drives the authentication purchase flow for an IAuthenticateBuyView: it fetches the fee for an
 * auth type, requests a WeChat payment order, and looks up a payment order's result. Each call
 * runs its HttpClient request on the io scheduler and delivers on the main thread through an
 * ApiSubscriber, whose success and failure hooks forward to matching view methods. Nothing is
 * stored between calls, so they can be made in any order. A result reaches the view only while
 * BasePresenter still reports an active view.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.pay.AuthenticateBuyResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthenticateBuyPresenter extends BasePresenter<IAuthenticateBuyView> {
    public AuthenticateBuyPresenter(final IAuthenticateBuyView view)
    {
        super(view);
    }

    /**
     * Asks the server for the fee of the given auth type and charge; on success the whole
     * AuthenticateBuyResponse goes to the view.
     */
    public void fetchAuthenticateBuyDetail(Integer authType, Integer charge)
    {
        HttpClient.getService().getAuthTypeFee(authType,charge).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AuthenticateBuyResponse>() {
                    @Override
                    public void onSuccess(AuthenticateBuyResponse result) {
                        // Success needs only an active view, while the failure path below also
                        // requires isViewShowing, so a fee result can reach a view that is
                        // attached but not showing.
                        if(getActiveView() != null)
                            getActiveView().fetchAuthenticateBuyDetail(result);
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if(isViewShowing() && getActiveView() != null)
                            getActiveView().fetchAuthenticateBuyDetailFail(response);
                    }
                });
    }

    public void fetchWxPayDetail(Integer authid,Long charge,Integer authType)
    {
        // The JSON body carries charge and authType with ps fixed at 2, while authid travels as a
        // separate argument of payAuthMemberWeixin.
        JSONObject jsonParam=new JSONObject();
        jsonParam.put("charge", charge);
        jsonParam.put("authType",authType);
        jsonParam.put("ps",2);
        HttpClient.getService().payAuthMemberWeixin(jsonParam,authid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BmbWxPayResponse>() {
                    @Override
                    public void onSuccess(BmbWxPayResponse result) {
                        // Only the order result and the WeChat out trade number are unpacked for
                        // the view, not the whole response.
                        if(isViewShowing() && getActiveView() != null)
                            getActiveView().fetchWxPayDetail(result.getOrderResult(),result.getWxOutTradeNo());
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if(isViewShowing() && getActiveView() != null)
                            getActiveView().fetchWxPayDetailFail(response);
                    }
                });
    }

    /**
     * Looks up a payment order by its out trade number and passes the full result to the view;
     * failures pass the raw NetworkResponse.
     */
    public void fetchBMBPayResultFromBMB(String outTradeNo)
    {
        HttpClient.getService().getPaymentOrderDetail(outTradeNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BmbPayResultResponse>() {
                    @Override
                    public void onSuccess(BmbPayResultResponse result) {
                        if(isViewShowing() && getActiveView() != null)
                            getActiveView().fetchBMBPayResultFromBMB(result);
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if(isViewShowing() && getActiveView() != null)
                            getActiveView().fetchBMBPayResultFromBMBFail(response);
                    }
                });
    }
}
