package com.jaltelin.baomingba.core.contacts.namelist;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the name list screens. Each request runs on the io scheduler and delivers its
 * result on the Android main thread.
 */
public class NameListPresenter extends BasePresenter<NameListsView> {
    public NameListPresenter(NameListsView view) {
        super(view);
    }
    
    public void fetchEnterResult() {
        HttpClient.getService().getNameListEntrance()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new EnterResultSubscriber(this));
    }
    
    /**
     * Passes a null anchor, so the first page is fetched. The results replace the lists the view
     * shows.
     */
    public void fetchNameLists(int limit) {
        HttpClient.getService().getNameList(null, limit)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new GroupListSubscriber(this));
    }
    
    /**
     * Same request from an anchor, for the next page. Its subscriber appends the results instead
     * of replacing the shown lists.
     */
    public void fetchMoreNameLists(String anchor, int limit) {
        HttpClient.getService().getNameList(anchor, limit)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new GroupListMoreSubscriber(this));
    }
    
    /**
     * Either id list may be null. The share dialogs fill exactly one of them and pass null for the
     * other.
     */
    public void inviteToEvent(String eventId, List<String> bmbs, List<Integer> groups, int oId) {
        JSONObject json = new JSONObject();
        json.put("userIds", bmbs);
        json.put("groupIds", groups);
        json.put("oId", oId);
        HttpClient.getService().inviteToEvent(eventId, json)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new InviteToEventSubscriber(this));
    }
}
