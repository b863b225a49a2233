/*
 * Serialises the recommended groups with fastjson and stores the JSON string in KeyValueStore,
 * overwriting the earlier value. It then emits one null item and completes. An exception from
 * serialising or storing is reported through onError.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.model.discover.RecGroupModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class SaveRecGroupsOnSubscribe implements Observable.OnSubscribe<Void> {
    final RecommendRepository repository;

    final List<RecGroupModel> groups;

    SaveRecGroupsOnSubscribe(RecommendRepository repository,  List<RecGroupModel> groups) {
        this.repository = repository;
        this.groups = groups;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        saveRecGroups(subscriber);
    }

    public void saveRecGroups(Subscriber<? super Void> subscriber) {

        try {
            // Same key LoadRecGroupsOnSubscribe reads, so the two must stay in step.
            KeyValueStore.putString("KEY_HOME_REC_GROUPS", JSON.toJSONString(groups));
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception ex){
            subscriber.onError(ex);
        }
    }
}
