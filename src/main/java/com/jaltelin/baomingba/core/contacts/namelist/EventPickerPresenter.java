package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches events from an offset. Each variant passes null for the filters it does not use and
 * hands its results to a different subscriber.
 */
public class EventPickerPresenter extends BasePresenter<EventPickerView> {
    public EventPickerPresenter(EventPickerView view) {
        super(view);
    }

    /**
     * No keyword and no title. EventsFetchSubscriber refreshes the list with the results.
     */
    public void fetchEvents(int offset) {
        HttpClient.getService()
                .getSelfActivities(null, offset, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventsFetchSubscriber(this));
    }

    /**
     * Filters by title only.
     */
    public void fetchEventsByName(int offset, String title) {
        HttpClient.getService()
                .getSelfActivities(null, offset, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OngoingEventsCallback(this));
    }

    /**
     * Filters by keyword only.
     */
    public void fetchEventsByKeyword(String keyword, int offset) {
        HttpClient.getService()
                .getSelfActivities(keyword, offset, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EndedEventsCallback(this));
    }

    /**
     * Filters by both keyword and title.
     */
    public void fetchEventsByKeywordAndName(String keyword, int offset, String title) {
        HttpClient.getService()
                .getSelfActivities(keyword, offset, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DraftEventsCallback(this));
    }
}
