/*
 * Serialises the guess-like events with fastjson and stores the string in KeyValueStore, replacing
 * the earlier cache. It then emits one null item and completes. Any exception from serialising or
 * storing goes to onError rather than being thrown.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.model.discover.GuessLikeEventModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class SaveGuessEventsOnSubscribe implements Observable.OnSubscribe<Void> {
    final RecommendRepository repository;

    final List<GuessLikeEventModel> events;

    SaveGuessEventsOnSubscribe(RecommendRepository repository, List<GuessLikeEventModel> events) {
        this.repository = repository;
        this.events = events;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        saveGuessEvents(subscriber);
    }

    public void saveGuessEvents(Subscriber<? super Void> subscriber) {

        try {
            // Same key LoadGuessEventsOnSubscribe reads, so a rename must be made in both classes.
            KeyValueStore.putString("KEY_HOME_GUESS_EVENTS", JSON.toJSONString(events));
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception ex){
            subscriber.onError(ex);
        }
    }
}
