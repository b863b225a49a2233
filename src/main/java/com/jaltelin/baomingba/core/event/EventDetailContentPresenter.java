/*
 * Starts the two network loads of the event detail content screen. The detail uses an enqueued
 * call answered by ContentEventDetailCallback, and the comments use an Rx stream answered by
 * ContentCommentListCallback. Both callbacks report back through this presenter's active view.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.SharedState;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventDetailContentPresenter extends BasePresenter<EventDetailView> {

    public EventDetailContentPresenter(EventDetailView view) {
        super(view);
    }

    public void loadEventDetail(String eventId, EventDetailStat stat, boolean pending) {
        // A zero thirdValue falls back to 5. A null stat sends an empty string.
        int cnt = SharedState.thirdValue != 0 ? SharedState.thirdValue : 5;
        // pending is passed unchanged to the callback, which hands it to the view as forceRefresh.
        HttpClient.getService().getEventDetailCall(eventId, cnt, (stat == null) ? "" : stat.value).enqueue(new ContentEventDetailCallback(this, pending));
    }

    /**
     * The request runs on the io scheduler and the callback on the main thread, so the callback
     * may touch views.
     */
    public void loadComments(String eventId, long lastId) {
        // Page size 5 must match the threshold in ContentCommentListCallback, or hasMore is computed
        // wrongly.
        HttpClient.getService().getEventComments(eventId, lastId, 5).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ContentCommentListCallback(this));
    }
}
