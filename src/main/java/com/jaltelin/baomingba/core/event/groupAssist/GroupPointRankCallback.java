package com.jaltelin.baomingba.core.event.groupAssist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.GroupPointRankResponse;

/**
 * Hands a rank request's result to the presenter's current view; loadMore is passed to the view
 * unchanged with each successful result.
 */
class GroupPointRankCallback extends ApiSubscriber {

    final MyRankPresenter presenter;
    final boolean loadMore;

    GroupPointRankCallback(MyRankPresenter presenter, boolean loadMore) {
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(Object response) {
        showRank((GroupPointRankResponse) response);
    }

    /**
     * Successfully get result. Show rank.
     */
    public void showRank(GroupPointRankResponse rankResponse) {
        // The view may be gone by the time the request finishes; in that case the result is
        // dropped.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onRankLoaded(rankResponse, loadMore);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onLoadFailed(response.getMessage());
        }
    }
}
