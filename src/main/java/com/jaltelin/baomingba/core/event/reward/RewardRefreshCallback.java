/*
 * Handles the refresh reply like a first page: the presenter's rewardList is replaced, so later
 * load-more calls continue from its offset. Results go to showRefresh and errors to
 * showRefreshError.
 */
package com.jaltelin.baomingba.core.event.reward;

import com.jaltelin.baomingba.model.EventRewardListModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

class RewardRefreshCallback extends ApiSubscriber {
    final RewardListPresenterImpl presenter;

    RewardRefreshCallback(RewardListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        EventRewardListModel data = (EventRewardListModel) response;
        onRefreshLoaded(data);
    }
    public void onRefreshLoaded(EventRewardListModel body) {
        presenter.rewardList = body;
        // With pageSize 40, a reply of 40 rows gives hasMore true.
        boolean hasMore = presenter.rewardList.getTipUsers().size() >= presenter.pageSize;
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showRefresh(presenter.rewardList, hasMore);
        }

    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null)
            presenter.getActiveView().showRefreshError(response);
    }
}
