package com.jaltelin.baomingba.core.event.groupAssist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.GroupPointRankResponse;

/**
 * Hands a rank request's result to the presenter's current view; needAutoShowShare is passed to
 * the view unchanged with each successful result.
 */
class GroupPointRankCallback extends ApiSubscriber {

    final MyRankPresenter presenter;
    final boolean needAutoShowShare;

    GroupPointRankCallback(MyRankPresenter presenter, boolean needAutoShowShare) {
        this.presenter = presenter;
        this.needAutoShowShare = needAutoShowShare;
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
            presenter.getActiveView().onRankLoaded(rankResponse, needAutoShowShare);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onLoadFailed(response.getMessage());
        }
    }
}
