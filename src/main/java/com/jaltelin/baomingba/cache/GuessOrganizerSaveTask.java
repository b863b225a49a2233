package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.network.response.recommend.GuessOrganizerResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Writes the guessed organizers as JSON under "KEY_HOME_GUESS_ORGANIZERS", which
 * LoadGuessOrganizersOnSubscribe reads back. Keep both keys in step.
 */
class GuessOrganizerSaveTask implements Observable.OnSubscribe<Void> {
    final RecommendRepository repository;

    final GuessOrganizerResponse response;

    GuessOrganizerSaveTask(RecommendRepository repository, GuessOrganizerResponse response) {
        this.repository = repository;
        this.response = response;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        try {
            KeyValueStore.putString("KEY_HOME_GUESS_ORGANIZERS", JSON.toJSONString(response));
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }
}
