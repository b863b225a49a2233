/*
 * Issues the survey screen's three network requests and routes each result to a callback that
 * reports to the attached SurveyView. Each request runs on the io scheduler and is observed on the
 * Android main thread, so the callbacks can touch views. loadScene and loadEvent answer through
 * showEvent or onLoadFailed, and saveEvent answers through onPublishSuccess or onPublishFailed.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurveyPresenter extends BasePresenter<SurveyView> {
    public SurveyPresenter(SurveyView surveyView) {
        super(surveyView);
    }

    public void loadScene(int sceneId,int sceneType){
        // without a scene id the default scene of the given type is loaded
        (sceneId == 0 ? HttpClient.getService().createEventByCategory(sceneType) : HttpClient.getService().createEventScene(sceneId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventGenericCallback(this));
    }

    /**
     * eventId is passed on unchecked; EventEditCallback handles both success and failure.
     */
    public void loadEvent(String eventId){
        HttpClient.getService().getEventEdit(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventEditCallback(this));
    }

    public void saveEvent(EventEditModel event){
        // Every save stamps create source 2, then picks the request by id. A blank id publishes a
        // new event, and any other id edits the event with that id.
        event.setCreateSource(2);
        (StringUtil.isBlank(event.getId()) ?
                HttpClient.getService().publishEvent(event) : HttpClient.getService().editEvent(event.getId(), event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PublishCallback(this));
    }
}
