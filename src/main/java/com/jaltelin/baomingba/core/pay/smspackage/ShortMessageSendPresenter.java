/*
 * Sends the SMS-send requests for a view and hands each result to a callback object built with
 * this presenter. Each public method builds its request, subscribes on the IO scheduler and
 * observes on the Android main thread, so the callbacks can update views. Both save methods post
 * to the same endpoint and differ in the "sf" value, 1 with the text alone and 2 with the
 * applicant ids and total count added.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShortMessageSendPresenter extends BasePresenter<IShortMessageSendtView> {

    public ShortMessageSendPresenter(IShortMessageSendtView _mView) {
        super(_mView);
    }

    /**
     * The result goes to SaveMessageTempCallback, separate from saveMessage's callback, even
     * though both use the same endpoint.
     */
    public void saveMessageTemp(Integer smsSendId, String accessToken, String smsContent) {
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("smsContent", smsContent);
        paramsJson.put("sf", 1);
        paramsJson.put("smsSendId", smsSendId);
        HttpClient.getService()
                .saveEventShortMessageSend(paramsJson, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveMessageTempCallback(this));
    }

    public void fetchMessageTemp(String accessToken) {
        HttpClient.getService()
                .fetchTempShortMessageSend(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FetchMessageTempCallback(this));
    }

    /**
     * totalCount is sent as given and is never checked against applicantIds.size().
     */
    public void saveMessage(Integer smsSendId, String accessToken, List<Integer> applicantIds, long totalCount, String smsContent) {
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("applicantIds", applicantIds);
        paramsJson.put("sf", 2);
        paramsJson.put("smsSendId", smsSendId);
        paramsJson.put("totalCount", totalCount);
        paramsJson.put("smsContent", smsContent);
        HttpClient.getService()
                .saveEventShortMessageSend(paramsJson, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveMessageCallback(this));
    }

    /**
     * Unlike the other three requests, this one passes no access token; its result reaches
     * FetchSendDetailCallback on the main thread.
     */
    public void fetchSmsSendDetail(Integer smsSendId) {
        HttpClient.getService()
                .fetchShortMessageSend(smsSendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FetchSendDetailCallback(this));
    }
}
