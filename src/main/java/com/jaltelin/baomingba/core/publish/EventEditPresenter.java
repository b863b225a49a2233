/*
 * Loads the event being edited and creates cycle events, with each network call made on the io
 * scheduler and its result delivered on the main thread to a callback object holding this
 * presenter. loadEvent reads a cached draft from EventDraftManager first and asks the server, via
 * createEventForScene, only when none is usable; fetchEventDetail and createCycleEvent always go
 * to the server. Each callback checks getActiveView() before touching the view.
 */
package com.jaltelin.baomingba.core.publish;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.cache.EventDraftManager;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventEditPresenter extends BasePresenter<EventEditView> {

    EventDraftManager cache;

    public EventEditPresenter(EventEditView view) {
        super(view);
        cache = EventDraftManager.getInstance();
    }

    /**
     * A missing draft, or one that fails to parse, falls back to createEventForScene.
     */
    public void loadEvent(final Context context, final int eventId) {
        // The same int serves as the draft key here and as the scene id passed on when no draft
        // exists.
        String savedEvent = cache.getDraftJson(eventId);
        if (savedEvent == null) {
            createEventForScene(eventId);
        } else {
            EventEditModel eventEditModel = null;
            try {
                // if we can not parse the json, we have to call the interface to fetch the data
                eventEditModel = JSON.parseObject(savedEvent, EventEditModel.class);
            } catch (JSONException e) {
                // A draft that fails to parse is removed from the cache; eventEditModel stays
                // null, so the branch below requests a fresh event.
                cache.deleteDraftAsync(eventId);
            }
            if (eventEditModel == null) {
                createEventForScene(eventId);
            } else {
                if (getActiveView() != null) {
                    getActiveView().showEvent(eventEditModel);
                }
            }
        }
    }


    public void fetchEventDetail(String eventId) {
        // The reply goes through EventEditLoadCallback to showSavedEvent, not showEvent.
        HttpClient.getService().getEventEdit(eventId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventEditLoadCallback(this));
    }

    public void createEventForScene(int sceneId) {
        // The reply goes through EventOrgInfoCallback, which sets the organizer fields and calls
        // showOrgInfo.
        HttpClient.getService().createEventForScene(sceneId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventOrgInfoCallback(this));
    }

    /**
     * Only eventStartTime is sent; the server's new cycle event comes back through showCycleEvent.
     */
    public void createCycleEvent(String eventId, long startTime) {
        JSONObject requestDataJson = new JSONObject();
        requestDataJson.put("eventStartTime", startTime);
        HttpClient.getService().createCycleEvent(eventId, requestDataJson)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CycleEventCallback(this));
    }
}
