/*
 * Sends event setting changes to the server and reads events from the local cache. Each request
 * runs on the io scheduler. Its result arrives on the Android main thread at a callback that holds
 * this presenter, and that callback updates the cache or the active view.
 */
package com.jaltelin.baomingba.core.manage.more;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreSettingsPresenter extends BasePresenter<SettingsView> {

    final EventItemManager eventRepo = EventItemManager.getInstance();

    public MoreSettingsPresenter(SettingsView detailsView) {
        super(detailsView);
    }


    /**
     * posRequested must be a valid index into MoreSettingsActivity.SETTING_KEYS. The key at that
     * index carries the boolean in the JSON body, and the same index and value go to
     * SettingSaveCallback.
     */
    public void saveSetting(String eventId, int posRequested, boolean value) {
        JSONObject json = new JSONObject();
        json.put(MoreSettingsActivity.SETTING_KEYS[posRequested], value);

        HttpClient.getService()
                .quickEditEvent(eventId, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingSaveCallback(this, posRequested, value));
    }

    public EventItem getEvent(String eventId){
        return eventRepo.getEventById(eventId);
    }

    /**
     * block picks the blockEvent or the unblockEvent call. Both replies go to one
     * BlockStatusCallback that is given the same flag.
     */
    public void setEventBlocked(String eventId, boolean block){
        Observable api;
        if(block){
            api = HttpClient.getService().blockEvent(eventId);
        }else {
            api = HttpClient.getService().unblockEvent(eventId);
        }

        api.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockStatusCallback(this, eventId, block));
    }

}
