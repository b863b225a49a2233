/*
 * Sends create and rename requests for name lists on behalf of a NameListBaseView. Create requests
 * are built as JSON objects holding the list name and either user ids or event ids; renames go
 * through a NameListUpdateForm. Every request runs on the IO scheduler and is observed on the main
 * thread, and its own subscriber reports the outcome back through this presenter's view.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;
import com.jaltelin.baomingba.core.contacts.namelist.models.FansInfoModel;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.NameListUpdateForm;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NameListEditPresenter extends BasePresenter<NameListBaseView> {
    public NameListEditPresenter(NameListBaseView view) {
        super(view);
    }

    /**
     * Sends only each model's id, as addUserIds, through the same create endpoint that
     * createWithEvents uses. An empty models list sends an empty array.
     */
    public void createWithFans(String name, ArrayList<FansInfoModel> models) {
        // Raw lists are used, so the ids are serialized as whatever type getId returns.
        ArrayList modelIdList = new ArrayList();
        for (FansInfoModel model : models) {
            modelIdList.add(model.getId());
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("addUserIds", modelIdList);

        // The result goes to CreateWithFansSubscriber, which is separate from the subscriber used
        // for event-based creation.
        HttpClient.getService().createNameList(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CreateWithFansSubscriber(this));
    }

    /**
     * Same shape as createWithFans, but collects event ids and sends them as activityIds.
     */
    public void createWithEvents(String name, ArrayList<EventModel> modelList) {
        ArrayList eventIdList = new ArrayList();
        for (EventModel model : modelList) {
            eventIdList.add(model.getEventId());
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("activityIds", eventIdList);

        HttpClient.getService().createNameList(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CreateWithEventsSubscriber(this));
    }

    /**
     * Renames the list whose id is oId; UpdateNameSubscriber then stores the response locally
     * before notifying the view.
     */
    public void updateName(int oId, String newName) {
        NameListUpdateForm form = new NameListUpdateForm();
        form.setId(oId);
        form.setName(newName);

        HttpClient.getService().updateNameList(form)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UpdateNameSubscriber(this));
    }
}
