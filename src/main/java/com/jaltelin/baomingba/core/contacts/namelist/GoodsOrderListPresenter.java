/*
 * Starts goods-order requests through HttpClient and routes each result to one of four callbacks,
 * which differ only in the view methods they call. Every request is subscribed on the io scheduler
 * and observed on the Android main thread, so the callbacks can touch views directly. The methods
 * vary the anchor and the third argument: loadOrders and loadMoreOrders pass null there, and the
 * other two pass a tag or keyword.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.listpicker.GoodsOrderListView;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsOrderListPresenter extends BasePresenter<GoodsOrderListView> {
    public GoodsOrderListPresenter(GoodsOrderListView view) {
        super(view);
    }

    String currentUserId = AccountManager.getInstance().getAccountInfo().getUserId();

    public void loadOrders(int page) {
        // Sends an empty anchor and a null filter; the result reaches the view's onRefreshed and a
        // failure reaches onRefreshFailed.
        HttpClient.getService().getGoodsOrders("", page, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsOrderSetCallback(this));
    }

    /**
     * The caller supplies the anchor and the filter stays null; the result goes to onLoadedMore
     * and a failure to onLoadMoreFailed.
     */
    public void loadMoreOrders(String anchor, int page) {
        HttpClient.getService().getGoodsOrders(anchor, page, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsOrderAppendCallback(this));
    }

    /**
     * Uses the same empty anchor as loadOrders but with a tag; the result goes to onSearchResults
     * and a failure to onSearchFailed.
     */
    public void loadOrdersWithTag(int page, String tag) {
        HttpClient.getService().getGoodsOrders("", page, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsOrderReplaceCallback(this));
    }

    /**
     * Combines a caller-supplied anchor with a keyword in the third argument; a failure reaches
     * onSearchLoadMoreFailed.
     */
    public void loadOrdersFiltered(String anchor, int page, String keyword) {
        // The result goes to onSearchLoadedMore.
        HttpClient.getService().getGoodsOrders(anchor, page, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsOrderPageCallback(this));
    }
}
