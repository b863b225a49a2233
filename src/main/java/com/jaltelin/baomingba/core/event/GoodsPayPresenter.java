/*
 * Runs the goods payment requests: the last order, a WeChat pay order and a pay result query. Each
 * call subscribes on an IO thread, delivers on the Android main thread and hands the result to a
 * callback object. That callback reports to this presenter's view.
 */
package com.jaltelin.baomingba.core.event;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPayPresenter extends BasePresenter<GoodsPayView> {

    public GoodsPayPresenter(GoodsPayView view) {
        super(view);
    }

    public void loadLastOrder() {
        // A new callback object is created for each call, so overlapping requests report
        // separately.
        HttpClient.getService().getMyLastGoodsOrder().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GoodsLastOrderCallback(this));
    }

    public void requestWxPay(JSONObject object, String payType) {
        HttpClient.getService().payGoodWeixin(object, payType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WxPayCallback(this));
    }

    public void queryPayResult(String id) {
        HttpClient.getService().getGoodsOrderDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayResultCallback(this));
    }
}
