/*
 * Issues the network requests for loading the entrance data and for adding fans or events to a
 * name list. Each request runs on the RxJava io scheduler and delivers its result on the Android
 * main thread to a callback that holds this presenter, so the callbacks can touch the view
 * directly. Adding fans and adding events both send a NameListUpdateForm to updateNameList; they
 * differ only in which id list is filled and which callback handles the reply.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;
import com.jaltelin.baomingba.core.contacts.namelist.models.FansInfoModel;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.NameListUpdateForm;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NameListAddPresenter extends BasePresenter<NameListAddView> {

    public NameListAddPresenter(NameListAddView view) {
        super(view);
    }

    public void loadEnterData() {
        HttpClient.getService().getNameListEntrance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EnterResultCallback(this));
    }

    /**
     * Only the ids are sent. An empty list still produces a request, carrying an empty addUserIds.
     */
    public void addFans(int nameListId, ArrayList<FansInfoModel> existedFans) {
        List<String> fanIds = new ArrayList<>();
        for (FansInfoModel fansInfoModel : existedFans) {
            fanIds.add(fansInfoModel.getId());
        }

        NameListUpdateForm form = new NameListUpdateForm();
        form.setId(nameListId);
        form.setAddUserIds(fanIds);

        HttpClient.getService().updateNameList(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddFansCallback(this));
    }

    public void addEvents(int nameListId, ArrayList<EventModel> existedEvents) {
        List<String> eventIds = new ArrayList<>();
        for (EventModel eventModel : existedEvents) {
            eventIds.add(eventModel.getEventId());
        }

        NameListUpdateForm form = new NameListUpdateForm();
        form.setId(nameListId);
        // Event ids go in activityIds. For two events with ids a and b, the form carries the list
        // id plus the list [a, b].
        form.setActivityIds(eventIds);

        HttpClient.getService().updateNameList(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddEventsCallback(this));
    }
}
