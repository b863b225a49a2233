/*
 * Reads the cached guess-like events JSON and parses it with fastjson into a list of
 * GuessLikeEventModel. The list is emitted once and the stream completes. Any exception from
 * parsing goes to onError.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.model.discover.GuessLikeEventModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class LoadGuessEventsOnSubscribe implements Observable.OnSubscribe<List<GuessLikeEventModel>> {
    final RecommendRepository repository;

    LoadGuessEventsOnSubscribe(RecommendRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Subscriber<? super List<GuessLikeEventModel>> subscriber) {
        loadGuessEvents(subscriber);
    }

    public void loadGuessEvents(Subscriber<? super List<GuessLikeEventModel>> subscriber) {
        // Must match the key SaveGuessEventsOnSubscribe writes. The empty default is parsed when
        // nothing has been saved.
        String value = KeyValueStore.getString("KEY_HOME_GUESS_EVENTS", "");
        try {
            subscriber.onNext(JSON.parseArray(value, GuessLikeEventModel.class));
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }
}
