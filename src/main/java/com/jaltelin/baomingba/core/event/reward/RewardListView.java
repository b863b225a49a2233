/*
 * Methods the presenter's callbacks use to hand results to the screen: one success and one error
 * method each for first load, refresh and load-more. hasMore is true when the loaded page had at
 * least pageSize entries.
 */
package com.jaltelin.baomingba.core.event.reward;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.EventRewardListModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface RewardListView extends BaseView {
    void showFirstPage(EventRewardListModel rewardList, boolean hasMore);

    void showFirstPageError(NetworkResponse response);

    void showRefresh(EventRewardListModel rewardList, boolean hasMore);

    void showRefreshError(NetworkResponse response);

    void showMore(EventRewardListModel rewardList, boolean hasMore);

    void showMoreError(NetworkResponse response);
}
