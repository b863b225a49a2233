/*
 * Stores the current wall-clock time in milliseconds as the recommendation sync time and emits one
 * null item. Exceptions are swallowed, so a failed write never reaches the subscriber as onError.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.data.db.schema.KeyValueStore;

import java.util.Date;

import rx.Observable;
import rx.Subscriber;

class SaveSyncTimeOnSubscribe implements Observable.OnSubscribe<Void> {
    final RecommendRepository repository;

    SaveSyncTimeOnSubscribe(RecommendRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        saveSyncTime(subscriber);
    }
    public void saveSyncTime(Subscriber<? super Void> subscriber) {
        try {
            // Read back by RecommendRepository.getRecommendSyncTime, which returns 0 until this
            // has run.
            KeyValueStore.putLong("KEY_HOME_RECOMMEND_SYNCTIME", new Date().getTime());
            subscriber.onNext(null);
        } catch (Exception ex) {
            //忽略异常
        }
    }
}
