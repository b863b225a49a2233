/*
 * Singleton front for the home-page recommendation cache. Each save and load pair wraps an
 * OnSubscribe task that writes the data as JSON into KeyValueStore or parses it back, and every
 * stream is subscribed on the io scheduler. The returned Observables come from Observable.create,
 * so nothing is read or written until a caller subscribes and chooses where to observe. The last
 * sync time is kept as a separate long value.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.model.discover.GuessLikeEventModel;
import com.jaltelin.baomingba.model.discover.RecGroupModel;
import com.jaltelin.baomingba.network.response.recommend.GuessOrganizerResponse;
import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendRepository extends AccountListener{

    private static RecommendRepository instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized RecommendRepository getInstance() {
        if (instance == null) {
            instance = new RecommendRepository();
        }
        return instance;
    }

    private RecommendRepository() {
    }

    public Observable<Void> saveBanners(List<BannerModel> banners) {
        // Emits a single null item when the write succeeds, or onError if serialising or storing
        // fails.
        return Observable.create(new SaveBannersOnSubscribe(this, banners))
                    .subscribeOn(Schedulers.io());
    }

    public Observable<List<BannerModel>> loadBanners() {
        // Parse errors arrive through onError, so subscribers need an error handler.
        return Observable.create(new LoadBannersOnSubscribe(this))
                    .subscribeOn(Schedulers.io());
    }

    public Observable<WelfareEventsResponse> loadWelfareEvents() {
        // Emits one WelfareEventsResponse rather than a list.
        return Observable.create(new LoadWelfareEventsOnSubscribe(this))
                    .subscribeOn(Schedulers.io());
    }

    public Observable<Void> saveWelfareEvents(WelfareEventsResponse welfareEvents) {
        return Observable.create(new SaveWelfareEventsOnSubscribe(this, welfareEvents))
                    .subscribeOn(Schedulers.io());
    }

    public Observable<Void> saveRecGroups(List<RecGroupModel> groups) {
        return Observable.create(new SaveRecGroupsOnSubscribe(this, groups))
                    .subscribeOn(Schedulers.io());
    }

    public Observable<List<RecGroupModel>> loadRecGroups() {
        return Observable.create(new LoadRecGroupsOnSubscribe(this))
                    .subscribeOn(Schedulers.io());
    }

    /**
     * Raw Observable type. Subscribers receive a single null item on success.
     */
    public Observable saveGuessEvents(List<GuessLikeEventModel> eventModels) {
        return Observable.create(new SaveGuessEventsOnSubscribe(this, eventModels))
                    .subscribeOn(Schedulers.io());
    }

    public Observable<List<GuessLikeEventModel>> loadGuessEvents() {
        return Observable.create(new LoadGuessEventsOnSubscribe(this))
                .subscribeOn(Schedulers.io());
    }

    public Observable saveGuessOrganizers(GuessOrganizerResponse organizerResponse) {
        // Saving goes through GuessOrganizerSaveTask rather than one of the Save OnSubscribe
        // classes in this package.
        return Observable.create(new GuessOrganizerSaveTask(this, organizerResponse))
                .subscribeOn(Schedulers.io());
    }

    public Observable<GuessOrganizerResponse> loadGuessOrganizers() {
        return Observable.create(new LoadGuessOrganizersOnSubscribe(this))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns 0 until a sync time has been stored. After that, it is the milliseconds value
     * written by SaveSyncTimeOnSubscribe.
     */
    public long getRecommendSyncTime() {
        return KeyValueStore.getLong("KEY_HOME_RECOMMEND_SYNCTIME", 0L);
    }



    //==========================缓存时间和缓存策略Start==================================
    public void updateRecommendSyncTime() {
        // Unlike the other methods, this one subscribes itself, so the timestamp is written in the
        // background right away and the caller gets no result back.
        Observable.create(new SaveSyncTimeOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
    //==========================缓存时间和缓存策略End==================================






}
