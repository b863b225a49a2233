/*
 * Sends the three reward-list requests for an event on the IO scheduler and delivers each result
 * on the Android main thread to a callback for that request type. The callbacks write back into
 * rewardList and read pageSize, so this list is state shared with them. First load and refresh
 * replace the list, and loadMore grows it.
 */
package com.jaltelin.baomingba.core.event.reward;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.EventRewardListModel;
import com.jaltelin.baomingba.model.EventRewardModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RewardListPresenterImpl extends BasePresenter<RewardListView> implements RewardListPresenter {
    public RewardListPresenterImpl(RewardListView v) {
        super(v);
    }

    /**
     * Null until a first load or refresh succeeds; loadMore dereferences it, so loadMore must only
     * follow one of those.
     */
    EventRewardListModel rewardList;
    /**
     * Sent as the page size by loadMore, and used by all three callbacks as the hasMore threshold.
     */
    int pageSize = 40;
    @Override
    public void loadFirstPage(String eventId) {
        HttpClient.getService()
                .getEventDetailTips(eventId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RewardFirstPageCallback(this));

    }



    @Override
    public void refresh(String eventId) {
        HttpClient.getService()
                .getEventDetailTips(eventId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RewardRefreshCallback(this));
    }

    @Override
    public void loadMore(String eventId) {
        // Continues from the offset saved by the last successful load.
        List<EventRewardModel> tipUsers = rewardList.getTipUsers();
        HttpClient.getService()
                .getEventDetailTips(eventId, rewardList.getOffSet(), pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RewardMoreCallback(this,tipUsers));
    }
}
