/*
 * Callbacks the presenter's result handlers invoke on the main thread. They cover list results for
 * the first page and for later pages, each with a canLoadMore flag, the failures of both, and the
 * follow outcome, where success carries the followed group's id.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.discover.RecGroupModel;

import java.util.List;

public interface RecGroupView extends BaseView {

    public void onRefreshSuccess(List<RecGroupModel> data, boolean canLoadMore);

    public void onRefreshFail();

    public void onLoadMoreSuccess(List<RecGroupModel> data, boolean canLoadMore);

    public void onLoadMoreFail();

    public void onFollowSuccess(String key);

    /**
     * 关注私群失败
     */
    public void onFollowFail();
}
