/*
 * One search call to the paged managed-events endpoint, with its parameters fixed at build time
 * from a SearchRequestBuilder. execute sends the call on the IO scheduler and delivers the result
 * on the Android main thread to a SearchCallback.
 */
package com.jaltelin.baomingba.core.manage.search;

import java.lang.ref.WeakReference;

import com.jaltelin.baomingba.network.errors.LegacyBase;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchRequest extends LegacyBase {

    /**
     * Set by cancel and read by SearchCallback when the result arrives. The network call itself
     * keeps running.
     */
    boolean cancelled = false;

    private String anchor = "";
    private int limit = 10;
    private int orderMode = 1;
    private long timeStamp = 0;
    private int role = 0;
    private String query = "";

    public String getQuery() {
        return query;
    }

    /**
     * Weak, so a pending request does not keep its listener alive.
     */
    WeakReference<SearchResultListener> listener;

    public SearchRequest(SearchRequestBuilder builder) {
        anchor = builder.anchor;
        limit = builder.limit;
        orderMode = builder.orderMode;
        timeStamp = builder.timeStamp;
        role = builder.role;
        query = builder.query;
        listener = new WeakReference<>(builder.listener);
    }

    public void execute() {
        HttpClient.getService().getManageEventsPaged(anchor, limit, Integer.valueOf(orderMode), Long.valueOf(timeStamp), role, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchCallback(this));
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public String toString() {
        // Used for debug logging. The last part reports whether the listener has already been
        // collected.
        return "anchor = " + anchor +
                ", limit = " + limit +
                ", obm = " + orderMode +
                ", timeStamp = " + timeStamp +
                ", query = " + query +
                ", (delegate == null) = " + (listener.get() == null);
    }
}
