/*
 * Reads the banner list cached as a JSON string and parses it with fastjson into BannerModel
 * objects, emitting it once and then completing. Any exception from parsing is passed to onError
 * instead.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.model.BannerModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class LoadBannersOnSubscribe implements Observable.OnSubscribe<List<BannerModel>> {
    final RecommendRepository repository;

    LoadBannersOnSubscribe(RecommendRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Subscriber<? super List<BannerModel>> subscriber) {
        loadBanners(subscriber);
    }

    public void loadBanners(Subscriber<? super List<BannerModel>> subscriber) {
        // Must match the key SaveBannersOnSubscribe writes. The empty default is what gets parsed
        // when nothing is stored.
        String value = KeyValueStore.getString("KEY_HOME_BANNER", "");
        try {
            subscriber.onNext(JSON.parseArray(value, BannerModel.class));
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }
}
