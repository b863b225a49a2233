/*
 * Loads pages of an event's vote list, ten items at a time. Each request runs on the io scheduler
 * and delivers its result on the Android main thread to FirstPageCallback or NextPageCallback,
 * which pass it to the view.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

public class BallotListPresenter extends BasePresenter<BallotListView> {

    public BallotListPresenter(BallotListView view) {
        super(view);
    }

    public void loadFirstPage(String eventId) {
        HttpClient.getService().getEventVoteList(eventId, null, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstPageCallback(this));
    }

    public void loadNextPage(String eventId, String token) {
        // Same request as loadFirstPage, but with the anchor token where the first page passes
        // null.
        HttpClient.getService().getEventVoteList(eventId, token, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextPageCallback(this));
    }
}
