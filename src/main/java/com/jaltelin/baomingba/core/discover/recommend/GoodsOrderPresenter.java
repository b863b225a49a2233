/*
 * Presenter for a goods order screen that loads an order by id and deletes orders through the HTTP
 * service. Each request runs on the IO scheduler and is delivered on the Android main thread, so
 * callbacks can update views directly. Loads report to GoodsOrderCallback, and deletions report to
 * GoodsOrderActionCallback.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsOrderPresenter extends BasePresenter<GoodsOrderView> {

    public GoodsOrderPresenter(GoodsOrderView view) {
        super(view);
    }

    public void fetchOrder(String orderId) {
        HttpClient.getService().getGoodsOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsOrderCallback(this));
    }


    public void deleteOrder(String orderId) {
        HttpClient.getService().deleteGoodsOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsOrderActionCallback(this));
    }
}
