/*
 * Receives the user statistics response on the main thread, records that the account data has been
 * synced, stores the event, follow and fans counts in AccountManager's cache, and shows them on
 * the presenter's view if it is still active.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.UserStatisticResponse;
import com.jaltelin.baomingba.network.response.fans.UserStatisticResponse.UserStatistic;

class UserStatisticCallback extends ApiSubscriber {

    final AccountPresenter presenter;

    UserStatisticCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object t) {
        // The cast relies on this subscriber being attached only to the getUserStatistics call.
        updateStatistics((UserStatisticResponse) t);
    }

    @Override
    public void onFail(NetworkResponse r) {
    }


    public void updateStatistics(UserStatisticResponse userStatisticResponse) {
        // Marked before the null check, so a response without statistics still counts as a
        // completed sync and the sync-due check will not request again right away.
        UserPrefs.getInstance().markAccountDataSynced();
        UserStatistic statistics = userStatisticResponse.getStatistics();
        if (statistics == null) {
            return;
        }
        int eventCount = statistics.getEventCount();
        int followCount = statistics.getFollowCount();
        int fansCount = statistics.getFansCount();
        // The cache is updated even when the view is gone, so later PushMessageEvent adjustments
        // start from these server values.
        com.jaltelin.baomingba.cache.AccountManager.getInstance().updateCounts(eventCount,followCount,fansCount);
        if (presenter.isViewActive()) {
            presenter.getActiveView().showCounts(eventCount, followCount, fansCount);
        }
    }

}
