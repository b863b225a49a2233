/*
 * Issues the two statistic-history requests for the view it was built with. Both ask for pages of
 * 10 records, run the call on an io thread and deliver the reply on the main thread. The reply
 * goes to a subscriber that looks up this presenter's active view.
 */
package com.jaltelin.baomingba.core.publish.statistics.history;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatisticHistoryPresenter extends BasePresenter<StatisticHistoryView> {
    public StatisticHistoryPresenter(StatisticHistoryView view) {
        super(view);
    }

    public void loadMoreRecords(String anchor) {
        // Sends the anchor handed in by the fragment; LoadMoreSubscriber appends the reply to the
        // list.
        HttpClient.getService().getEventsStatistic(anchor, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadMoreSubscriber(this));
    }

    public void loadRecords() {
        // A refresh sends a null anchor instead of one taken from the list; RefreshSubscriber
        // replaces the list with the reply.
        HttpClient.getService().getEventsStatistic(null, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshSubscriber(this));
    }
}
