/*
 * Serialises the banner list with fastjson and stores the string in KeyValueStore, replacing any
 * earlier value. It then emits one null item and completes, and any exception from serialising or
 * storing goes to onError.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.model.BannerModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class SaveBannersOnSubscribe implements Observable.OnSubscribe<Void> {
    final RecommendRepository repository;
    final List<BannerModel> banners;

    SaveBannersOnSubscribe(RecommendRepository repository, List<BannerModel> banners) {
        this.repository = repository;
        this.banners = banners;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        saveBanners(subscriber);
    }


    public void saveBanners(Subscriber<? super Void> subscriber) {
        try {
            // Same key LoadBannersOnSubscribe reads, so the two must be changed together.
            KeyValueStore.putString("KEY_HOME_BANNER", JSON.toJSONString(banners));
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }
}
