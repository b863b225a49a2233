/*
 * Reads the recommended groups cached as JSON and parses them with fastjson into RecGroupModel
 * objects. The list is emitted once and the stream completes, and any exception from parsing is
 * reported through onError.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.model.discover.RecGroupModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class LoadRecGroupsOnSubscribe implements Observable.OnSubscribe<List<RecGroupModel>> {
    final RecommendRepository repository;

    LoadRecGroupsOnSubscribe(RecommendRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Subscriber<? super List<RecGroupModel>> subscriber) {
        loadRecGroups(subscriber);
    }

    public void loadRecGroups(Subscriber<? super List<RecGroupModel>> subscriber) {
        // Must match the key SaveRecGroupsOnSubscribe writes. The empty default is parsed when
        // nothing is stored.
        String value = KeyValueStore.getString("KEY_HOME_REC_GROUPS", "");
        try {
            subscriber.onNext(JSON.parseArray(value, RecGroupModel.class));
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }
}
