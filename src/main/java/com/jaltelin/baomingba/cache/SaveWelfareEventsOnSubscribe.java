/*
 * Serialises the welfare events response with fastjson and stores the JSON string in
 * KeyValueStore, replacing any earlier value. It then emits one null item and completes. Any
 * exception from serialising or storing is passed to onError rather than thrown to the caller.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;

import rx.Observable;
import rx.Subscriber;

class SaveWelfareEventsOnSubscribe implements Observable.OnSubscribe<Void> {
    final RecommendRepository repository;

    final WelfareEventsResponse welfareEvents;

    SaveWelfareEventsOnSubscribe(RecommendRepository repository, WelfareEventsResponse welfareEvents) {
        this.repository = repository;
        this.welfareEvents = welfareEvents;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        saveWelfareEvents(subscriber);
    }

    public void saveWelfareEvents(Subscriber<? super Void> subscriber) {
        try {
            // Same key LoadWelfareEventsOnSubscribe reads, so changing it here without changing it
            // there loses the cache.
            KeyValueStore.putString("KEY_HOME_WELFARE_EVENTS", JSON.toJSONString(welfareEvents));
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }

}
