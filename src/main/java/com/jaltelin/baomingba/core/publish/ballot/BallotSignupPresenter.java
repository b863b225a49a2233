/*
 * Loads a ballot's signup options and submits a vote. Each request runs on RxJava's io scheduler
 * and delivers on the Android main thread. Options go to SignupOptionsCallback and submissions to
 * SignupCallback, which forward results to the BallotSignupView.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BallotSignupPresenter extends BasePresenter<BallotSignupView> {

    public BallotSignupPresenter(BallotSignupView view) {
        super(view);
    }

    public void loadSignupOptions(String voteId) {
        HttpClient.getService().getEventVote(voteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignupOptionsCallback(this));
    }

    /**
     * Builds the JSON body with the keys name, telephone and optionIds. The ballot id travels as a
     * separate argument to voteEvent.
     */
    public void submitSignup(String ballotId, String userName, String phone, List<Integer> optionIds) {
        JSONObject json = new JSONObject();
        json.put("name", userName);
        json.put("telephone", phone);
        json.put("optionIds", optionIds);
        HttpClient.getService().voteEvent(json, ballotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignupCallback(this));
    }
}
