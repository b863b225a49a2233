/*
 * Presenter behind the batch-text and export actions of the review screens. Each public method
 * sends one HttpClient request and subscribes a matching callback built with this presenter. The
 * callback later reports to the view through getActiveView. The methods return at once and cache
 * nothing, so a repeated call sends a new request.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Context;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each request runs on the io scheduler and delivers its callback on the Android main thread, so
 * callbacks may touch views directly.
 */
public class BatchTextPresenter extends BasePresenter<BatchTextView> {
    public BatchTextPresenter(BatchTextView view) {
        super(view);
    }

    /**
     * The result goes to BatchTextCallback, which is given this presenter so that it can reach the
     * view.
     */
    public void fetchBatchTextPhones(String eventId, Context context) {
        HttpClient.getService().getEventPhones(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BatchTextCallback(this));
    }

    /**
     * Asks the server to export the signups of eventId; the outcome appears only as a toast from
     * SignupExportCallback.
     */
    public void exportSignups(String eventId) {
        HttpClient.getService().submitMesSignups(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignupExportCallback(this));
    }

    /**
     * The vote-list export uses VoteListExportCallback, which shows the same toasts as the signup
     * export.
     */
    public void exportVoteList(String eventId) {
        HttpClient.getService().submitMesVoteList(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoteListExportCallback(this));
    }
}
