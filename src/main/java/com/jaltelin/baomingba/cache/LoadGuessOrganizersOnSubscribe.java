/*
 * Reads the cached organizer data and parses it with fastjson as one GuessOrganizerResponse
 * object, not a list. It emits that object once and completes, and any exception from parsing goes
 * to onError.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.network.response.recommend.GuessOrganizerResponse;

import rx.Observable;
import rx.Subscriber;

class LoadGuessOrganizersOnSubscribe implements Observable.OnSubscribe<GuessOrganizerResponse> {
    final RecommendRepository repository;

    LoadGuessOrganizersOnSubscribe(RecommendRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Subscriber<? super GuessOrganizerResponse> subscriber) {
        loadGuessOrganizers(subscriber);
    }

    public void loadGuessOrganizers(Subscriber<? super GuessOrganizerResponse> subscriber) {
        // Key for the organizer cache. The empty default is parsed when nothing has been saved.
        String value = KeyValueStore.getString("KEY_HOME_GUESS_ORGANIZERS", "");
        try {
            subscriber.onNext(JSON.parseObject(value, GuessOrganizerResponse.class));
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }
}
