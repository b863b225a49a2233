/*
 * Requests pages of goods from the shared API service. Each call runs on the IO scheduler and
 * delivers its result on the Android main thread. Every page asks for 10 items, and the first page
 * passes an empty anchor while later pages pass the last item's anchor.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.BaomingbaApi;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WholesaleEventPresenter extends BasePresenter<WholesaleView> {
    private final BaomingbaApi apiService;

    public WholesaleEventPresenter(WholesaleView presenterView) {
        super(presenterView);
        // The service is fetched once and reused for every request.
        apiService = HttpClient.getService();
    }

    public void refresh() {
        loadFirstPage();
    }


    public void loadFirstPage() {
        apiService.getGoods("",10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WholesaleEventCallback(this));
    }

    public void loadMore(String anchor){
        apiService.getGoods(anchor,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WholesaleEventsCallback(this));
    }




}
