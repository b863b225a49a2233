/*
 * Handles the reply to the first-page reward request. On success it stores the returned list in
 * the presenter's shared rewardList and tells the active view whether more pages may follow. On
 * failure it passes the error to the view. When no view is active, the result is only stored.
 */
package com.jaltelin.baomingba.core.event.reward;

import com.jaltelin.baomingba.model.EventRewardListModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

class RewardFirstPageCallback extends ApiSubscriber {

    final RewardListPresenterImpl presenter;

    RewardFirstPageCallback(RewardListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        EventRewardListModel data = (EventRewardListModel) response;
        onFirstPageLoaded(data);
    }

    public void onFirstPageLoaded(EventRewardListModel rewardDetailList) {
        presenter.rewardList = rewardDetailList;
        // hasMore is guessed from a full page: with pageSize 40, a reply holding 40 or more tip
        // users gives true, and one holding 39 gives false.
        boolean hasMore = presenter.rewardList.getTipUsers().size() >= presenter.pageSize;
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showFirstPage(presenter.rewardList, hasMore);
        }

    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showFirstPageError(response);
        }
    }
}
