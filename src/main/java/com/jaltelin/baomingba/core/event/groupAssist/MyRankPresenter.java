/*
 * Fetches an event's rank board for a RankView. The request runs on the IO scheduler, and the
 * result is delivered on the main thread to a callback built with this presenter and the
 * auto-share flag.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyRankPresenter extends BasePresenter<RankView> {

    private int eventType;

    public MyRankPresenter(RankView view, int eventType) {
        super(view);
        this.eventType = eventType;
    }

    /**
     * Refresh and reload use this overload, so only the explicit first load can ask for
     * auto-share.
     */
    public void loadRank(String eventId) {
        loadRank(eventId, false);
    }

    public void loadRank(String eventId, boolean needAutoShowShare) {
        HttpClient.getService()
                .getGroupPointRank(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupPointRankCallback(this, needAutoShowShare));
    }

}
