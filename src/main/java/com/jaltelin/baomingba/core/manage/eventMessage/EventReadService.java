/*
 * Static helpers that send read-marker requests for an event through HttpClient's service. Each
 * call runs the network work on the RxJava io scheduler and delivers the result to the given
 * callback on the Android main thread, so the callbacks may touch views directly.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Tells the server that an event's messages were read: general messages through general_read,
 * detail messages through detail_read. Both send an empty body, as InvitedEventPresenter does.
 */
public class EventReadService {

    /**
     * Returns at once, and the subscribed callback is the only way to learn the outcome.
     */
    public static void markGeneralMsgRead(String eventId, MarkMsgReadCallback callback) {
        HttpClient.getService().markEventGeneralRead(eventId, new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Same pipeline as markGeneralMsgRead, with a different endpoint and callback type.
     */
    public static void markDetailMsgRead(String eventId, MarkDetailReadCallback callback) {
        HttpClient.getService().markEventDetailRead(eventId, new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
