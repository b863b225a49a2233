/*
 * Reads the cached welfare events JSON and parses it with fastjson as a single
 * WelfareEventsResponse object. It emits it once and completes, and any exception from parsing
 * goes to onError.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;

import rx.Observable;
import rx.Subscriber;

class LoadWelfareEventsOnSubscribe implements Observable.OnSubscribe<WelfareEventsResponse> {
    final RecommendRepository repository;

    LoadWelfareEventsOnSubscribe(RecommendRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Subscriber<? super WelfareEventsResponse> subscriber) {
        loadWelfareEvents(subscriber);
    }

    public void loadWelfareEvents(Subscriber<? super WelfareEventsResponse> subscriber) {
        // Must match the key SaveWelfareEventsOnSubscribe writes. The empty default is parsed when
        // nothing is stored.
        String value = KeyValueStore.getString("KEY_HOME_WELFARE_EVENTS", "");
        try {
            subscriber.onNext(JSON.parseObject(value, WelfareEventsResponse.class));
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }
}
