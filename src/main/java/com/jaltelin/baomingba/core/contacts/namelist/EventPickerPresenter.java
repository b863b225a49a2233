/*
 * Issues the paged self-activities request for the event picker in four variants, differing only
 * in whether an anchor and a title are passed and which subscriber receives the result. Each
 * request runs on the IO scheduler and delivers on the Android main thread, so subscribers may
 * touch views directly.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventPickerPresenter extends BasePresenter<EventPickerView> {
    public EventPickerPresenter(EventPickerView view) {
        super(view);
    }

    /**
     * A null anchor and null title ask for the first unfiltered page; the result goes to
     * EventsFetchSubscriber, which refreshes the view.
     */
    public void fetchEvents(int offset) {
        HttpClient.getService()
                .getSelfActivities(null, offset, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventsFetchSubscriber(this));
    }

    /**
     * First page filtered by title, delivered to EventsSearchCallback.
     */
    public void fetchEventsByName(int offset, String title) {
        HttpClient.getService()
                .getSelfActivities(null, offset, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventsSearchCallback(this));
    }

    /**
     * The page after anchor, without a title.
     */
    public void fetchMoreEvents(String anchor, int offset) {
        HttpClient.getService()
                .getSelfActivities(anchor, offset, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventsMoreCallback(this));
    }

    /**
     * The page after anchor, filtered by title.
     */
    public void fetchMoreEventsByName(String anchor, int offset, String title) {
        HttpClient.getService()
                .getSelfActivities(anchor, offset, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventsSearchMoreCallback(this));
    }
}
