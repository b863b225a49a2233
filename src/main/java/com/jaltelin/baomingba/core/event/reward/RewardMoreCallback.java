/*
 * Handles a load-more reply. It moves the presenter's stored offset to the one returned and
 * appends the returned tip users to the presenter's current list. The whole grown list then goes
 * to the active view. On failure only the view is told.
 */
package com.jaltelin.baomingba.core.event.reward;

import com.jaltelin.baomingba.model.EventRewardListModel;
import com.jaltelin.baomingba.model.EventRewardModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

import java.util.List;

class RewardMoreCallback extends ApiSubscriber {
    final RewardListPresenterImpl presenter;
    final List tipUsers;

    RewardMoreCallback(RewardListPresenterImpl presenter, List tipUsers) {
        this.presenter = presenter;
        this.tipUsers = tipUsers;
    }

    @Override
    public void onSuccess(Object response) {
        EventRewardListModel data = (EventRewardListModel) response;
        onMoreLoaded(data);
    }
    public void onMoreLoaded(EventRewardListModel list) {
        EventRewardListModel newDetailList = list;
        List<EventRewardModel> moreList = newDetailList.getTipUsers();
        int offSet = newDetailList.getOffSet();
        presenter.rewardList.setOffSet(offSet);
        // Adds the page to the presenter's current list, the one whose offset was just moved.
        presenter.rewardList.getTipUsers().addAll(moreList);
        // hasMore depends only on the new page: 40 new rows with pageSize 40 give true, whatever
        // the total is.
        boolean hasMore = moreList.size() >= presenter.pageSize;
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showMore(presenter.rewardList, hasMore);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // On failure the stored list and offset stay as they were, so another load-more starts
        // from the same offset.
        if (presenter.getActiveView() != null)
            presenter.getActiveView().showMoreError(response);
    }
}
