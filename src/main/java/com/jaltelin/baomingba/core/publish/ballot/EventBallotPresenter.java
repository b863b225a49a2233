/*
 * Fetches the EventEditModel for the ballot screen in one of three ways: a new-event template by
 * scene or by category, an existing ballot by id, or a locally stored draft. Network results
 * arrive on the main thread in EventEditCallback or EventEditResponseCallback, which call back
 * into the view. Draft loading returns its result directly.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.jaltelin.baomingba.cache.EventDraftManager;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventBallotPresenter extends BasePresenter<EventBallotView> {

    /**
     * The draft store from EventDraftManager.getInstance(). Drafts are read and deleted by scene
     * id.
     */
    EventDraftManager eventEditModel;

    public EventBallotPresenter(EventBallotView view) {
        super(view);
        eventEditModel = EventDraftManager.getInstance();
    }

    public void loadEvent(int scene) {
        rx.Observable observable = null;
        // The special no-scene id requests a template by category only. Any other id also passes
        // the scene. Both calls use category 3.
        if (2147483646 != scene) {
            observable = HttpClient.getService().createEventByCategoryAndScene(3, scene);
        } else {
            observable = HttpClient.getService().createEventByCategory(3);
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventEditCallback(this));
    }

    public void loadBallotById(String ballotId) {
        HttpClient.getService().getEventEdit(ballotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventEditResponseCallback(this));
    }

    public EventEditModel loadLocalEvent(int scene) {
        String eventEditModalString = eventEditModel.getDraftJson(scene);
        EventEditModel data = null;
        // No stored JSON means null is returned. JSON that fails to parse deletes that scene's
        // draft and also returns null, so the caller falls back to the server.
        if (eventEditModalString != null) {
            try {
                data = JSON.parseObject(eventEditModalString, EventEditModel.class);
            } catch (JSONException e) {
                eventEditModel.deleteDraftAsync(scene);
            }
        }
        return data;
    }
}
