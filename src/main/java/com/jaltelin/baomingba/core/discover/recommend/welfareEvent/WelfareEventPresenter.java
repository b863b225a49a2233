/*
 * Requests welfare events for the current city in pages of 10. Each call runs on an IO thread and
 * its reply is delivered on the main thread, so the callbacks can touch views.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelfareEventPresenter extends BasePresenter<WelfareEventListView> {

    private final CityItem cityItem;
    public WelfareEventPresenter(WelfareEventListView view) {
        super(view);
        // The city is captured once, so a city change after construction does not alter the
        // requests.
        cityItem = CityLocator.getInstance().getCurrentCity();
    }

    public void loadFirstPage() {
        // An empty anchor asks for the first page; loadNextPage passes the last item's anchor
        // instead.
        HttpClient.getService().getRecommendWelfare("", 10, cityItem.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshCallback(this));
    }

    public void loadNextPage(String anchor) {
        HttpClient.getService().getRecommendWelfare(anchor, 10, cityItem.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadMoreCallback(this));
    }
}
