/*
 * Fetches one event's vote result on an IO thread and hands it to BallotResultView on the main
 * thread in a single showResults call, together with a share line built from the ranked list. A
 * failure also calls showResults, with null options, empty strings and zero, so the view has one
 * entry point for both outcomes.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.events.BallotResultResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a ballot's result for the show-off screen. The view ranks by list order, so the options
 * are handed on sorted by vote count, highest first.
 */
public class BallotResultPresenter extends BasePresenter<BallotResultView> {

    public BallotResultPresenter(BallotResultView view) {
        super(view);
    }

    public void loadBallotResult(String eventId) {
        HttpClient.getService().getEventVoteResult(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BallotResultResponse>() {
                    @Override
                    public void onSuccess(BallotResultResponse response) {
                        if (getActiveView() == null) return;
                        // Copying into a fresh list leaves the response's own list in server
                        // order, and turns a missing list into an empty one.
                        List<BallotOptionModel> options = new ArrayList<>();
                        if (response.getOptions() != null) {
                            options.addAll(response.getOptions());
                        }
                        Collections.sort(options, new Comparator<BallotOptionModel>() {
                            @Override
                            public int compare(BallotOptionModel a, BallotOptionModel b) {
                                // Subtracting the counts sorts in descending order. For counts 5
                                // and 9, 9 - 5 = 4 > 0, so the 9-vote option goes first.
                                // Collections.sort is stable, so ties keep server order.
                                return b.getCount() - a.getCount();
                            }
                        });
                        getActiveView().showResults(options, response.getTitle(), response.getQiniuPhotoPrefix(),
                                response.getTotalVoteCount(), buildShareText(options, response.getTotalVoteCount()));
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        // No result: the view shows its empty state.
                        if (getActiveView() != null) {
                            getActiveView().showResults(null, "", "", 0, "");
                        }
                    }
                });
    }

    /**
     * For example "共128票，领先：选项A".
     */
    private static String buildShareText(List<BallotOptionModel> rankedOptions, int totalCount) {
        // With an empty list the text stops after the total, for example 共0票. On a tie, the first
        // of the tied options in server order is named as the leader.
        StringBuilder text = new StringBuilder("共").append(totalCount).append("票");
        if (!rankedOptions.isEmpty()) {
            text.append("，领先：").append(rankedOptions.get(0).getOptionName());
        }
        return text.toString();
    }
}
