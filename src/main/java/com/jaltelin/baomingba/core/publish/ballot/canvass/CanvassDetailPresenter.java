/*
 * Runs three independent requests, each subscribed on io and observed on the main thread, and each
 * checking getActiveView before calling back. loadCanvassDetail fills the page, loadRankInfo the
 * rank and submitVote sends a vote. The presenter keeps no state between calls and chains nothing
 * itself, so the calls may come in any order. Reloading the rank after a vote is left to the view.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.publish.ballot.CanvassDetailRankInfoResponse;
import com.jaltelin.baomingba.network.response.publish.ballot.CanvassDetailResponse;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the canvass page of one option (who canvasses, rank, rules) and sends votes for it.
 * Results reach the view on the main thread, and are dropped once no view is attached.
 */
public class CanvassDetailPresenter extends BasePresenter<CanvassDetailView> {

    public CanvassDetailPresenter(CanvassDetailView view) {
        super(view);
    }

    /**
     * userId is the canvassing user, optionId the option canvassed for.
     */
    public void loadCanvassDetail(String eventId, String userId, int optionId) {
        // A failure here reaches the view as showError, unlike rank and vote failures.
        HttpClient.getService().getCanvassingDetail(eventId, userId, optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CanvassDetailResponse>() {
                    @Override
                    public void onSuccess(CanvassDetailResponse response) {
                        if (getActiveView() != null) {
                            // Only the page object inside the response is passed on.
                            getActiveView().showDetail(response.getCanvassingPageVO());
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if (getActiveView() != null) {
                            getActiveView().showError(response.getMessage());
                        }
                    }
                });
    }

    public void loadRankInfo(String eventId, int optionId) {
        HttpClient.getService().getCanvassingRanking(eventId, optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CanvassDetailRankInfoResponse>() {
                    @Override
                    public void onSuccess(CanvassDetailRankInfoResponse response) {
                        // A response without rank info is ignored, which leaves the earlier rank
                        // on screen.
                        if (getActiveView() != null && response.getRankInfo() != null) {
                            getActiveView().showRankInfo(response.getRankInfo());
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if (getActiveView() != null) {
                            // A rank failure goes through showMessage rather than showError.
                            getActiveView().showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Same body as the vote on the event page: "name", "telephone" and "optionIds". A success
     * reaches the view as onVoteSubmitted, which locks the button and reloads the rank.
     */
    public void submitVote(String eventId, String name, String phone, List<Integer> optionIds) {
        // This is a fastjson JSONObject. The id list is put as-is and serialised as a JSON array.
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("telephone", phone);
        // The phone may be an empty string when the vote needs no binding, as SubmitDialogListener
        // sends it.
        json.put("optionIds", optionIds);
        HttpClient.getService().voteEvent(json, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        if (getActiveView() != null) {
                            getActiveView().onVoteSubmitted();
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if (getActiveView() != null) {
                            // The whole NetworkResponse is passed on, not just its message.
                            getActiveView().onVoteFailed(response);
                        }
                    }
                });
    }
}
