/*
 * Requests publish templates and saves an event as a template; each call runs on the io scheduler
 * and reports on the main thread through its own callback.
 */
package com.jaltelin.baomingba.core.publish;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TemplatePresenter extends BasePresenter<TemplateListView> {

    public TemplatePresenter(TemplateListView view) {
        super(view);
    }

    public void loadTemplates(final int offset) {
        // An empty anchor is sent, and the reply goes to showTemplates rather than
        // showMoreTemplates.
        HttpClient.getService().getPublishTemplates("", offset)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TemplateListCallback(this));
    }

    public void loadRecommendTemplates(String anchor,final int offset) {
        HttpClient.getService().getPublishTemplates(anchor, offset)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendTemplateCallback(this));
    }

    public void saveTemplate(String eventId, String websiteUrl) {
        JSONObject requestDataJson = new JSONObject();
        // The request body names the template after websiteUrl and repeats eventId, which is also
        // passed as a separate argument.
        requestDataJson.put("name", websiteUrl);
        requestDataJson.put("eventId", eventId);
        HttpClient.getService().createEventTemplate(requestDataJson, eventId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TemplateSaveCallback(this));
    }
}
