package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventLoadPresenter extends BasePresenter<EventDetailView> {

    public EventLoadPresenter(EventDetailView view) {
        super(view);
    }

    /**
     * The request runs on the io scheduler and the callback on the main thread, so callbacks can
     * touch views directly.
     */
    public void loadFirstPage(String eventId) {
        HttpClient.getService()
                .followOrg(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstPageCallback(this));
    }

    /**
     * Uses the same threading as loadFirstPage. loadFirstPage follows an organisation, this one
     * the user whose id is passed.
     */
    public void loadNextPage(String cursor) {
        HttpClient.getService()
                .followUser(cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextPageCallback(this));
    }
}
