/*
 * Issues the publish screen's network and draft calls for a PublishView. Each request runs on the
 * RxJava io scheduler, is observed on the Android main thread, and reports to a new callback
 * object that holds this presenter and routes the result to the active view. Drafts make no
 * network call: the event is serialized to JSON with fastjson and handed to the draft cache under
 * an int id.
 */
package com.jaltelin.baomingba.core.publish;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.cache.EventDraftManager;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.events.PublishEventResponse;
import com.jaltelin.baomingba.network.response.publish.HistoryAddressResponse;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;
import com.jaltelin.baomingba.utils.StringUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishPresenter extends BasePresenter<PublishView> {

    /**
     * Shared instance from getInstance. Saving and deleting are asynchronous, so a draft may not
     * be written yet when saveDraft or removeDraft returns.
     */
    EventDraftManager draftCache = EventDraftManager.getInstance();

    public PublishPresenter(PublishView activeView) {
        super(activeView);
    }


    public void loadQiniuToken() {
        Observable<QiniuTokenResponse> observable = HttpClient.getService().getQiniuPhotoToken();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new QiniuTokenCallback(this));
    }

    public void submitEvent(EventEditModel eventModel) {
        // createSource is set to 2 on the caller's own model before either request, so the value
        // stays on that object afterwards.
        eventModel.setCreateSource(2);

        Observable<PublishEventResponse> observable;
        // A blank id means a new event and uses publishEvent; otherwise the same model updates the
        // event with that id.
        if (StringUtil.isBlank(eventModel.getId())) {
            observable = HttpClient.getService().publishEvent(eventModel);
        } else {
            observable = HttpClient.getService().editEvent(eventModel.getId(), eventModel);
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PublishEventCallback(this));
    }

    public void updateEventPublishSettings(String parentEventId) {
        JSONObject object = new JSONObject();
        // Both cycle fields are sent as 0, and the reply goes to CancelPublishCallback.
        object.put("pubCycle", 0);
        object.put("pubAdvanceMins", 0);
        Observable<EmptyResponse> observable = HttpClient.getService().saveCycleSetting(parentEventId, object);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelPublishCallback(this));
    }

    public void saveDraft(EventEditModel eventEditModel, int draftId) {
        String draft = JSON.toJSONString(eventEditModel);
        draftCache.saveDraftAsync(draftId, draft);
    }

    public void removeDraft(int draftId) {
        draftCache.deleteDraftAsync(draftId);
    }

    public void loadHistoryAddresses(String term, int population) {
        Observable<HistoryAddressResponse> observable = HttpClient.getService().getAddresses(term, population);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryAddressCallback(this));
    }

}
