/*
 * Presenter for the ballot publish screen. It requests an upload token, creates or edits the event
 * on the server, and saves or deletes the local draft. Network calls run on the io scheduler and
 * deliver on the main thread to QiniuTokenCallback or PublishEventCallback. Those callbacks report
 * back to the attached BallotPublishView.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.cache.EventDraftManager;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BallotPresenter extends BasePresenter<BallotPublishView> {
    EventDraftManager cacheManager = EventDraftManager.getInstance();

    public BallotPresenter(BallotPublishView view) {
        super(view);
    }

    public void loadQiniuToken() {
        HttpClient.getService().getQiniuPhotoToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QiniuTokenCallback(this));
    }

    public void publishEvent(EventEditModel model) {
        // The source marker is written into the model before either request, so both create and
        // edit send it.
        model.setCreateSource(2);
        // a model without id is created, otherwise the existing event is updated
        (StringUtil.isBlank(model.getId())?HttpClient.getService().publishEvent(model):HttpClient.getService().editEvent(model.getId(), model))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PublishEventCallback(this));
    }

    public void deleteLocalDraft(EventEditModel model) {
        // A scene id of 0 falls back to the fixed key 2147483646. saveLocalDraft uses the same
        // fallback, so both methods address the same draft.
        int sceneId = model.getSceneId() != 0?model.getSceneId():2147483646;
        this.cacheManager.deleteDraftAsync(sceneId);
    }

    public void saveLocalDraft(EventEditModel model) {
        int sceneId = model.getSceneId() != 0?model.getSceneId():2147483646;
        // The whole edit model is serialised with fastjson, and the draft manager stores that JSON
        // string asynchronously under the scene key.
        String json = JSON.toJSONString(model);
        this.cacheManager.saveDraftAsync(sceneId, json);
    }
}
