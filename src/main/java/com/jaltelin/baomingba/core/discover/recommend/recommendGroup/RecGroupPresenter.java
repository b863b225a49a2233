/*
 * Loads recommended groups a page at a time and follows groups, handing each result to a callback
 * that reports to the active RecGroupView. Every request is subscribed on the io scheduler and
 * observed on the Android main thread, so the callbacks may touch views. The city is read once at
 * construction and reused for every page request. Both page requests ask for 20 groups, the same
 * number the callbacks compare against to decide whether more pages exist.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecGroupPresenter extends BasePresenter<RecGroupView> {

    private final CityItem city;

    public RecGroupPresenter(RecGroupView view) {
        super(view);
        city = CityLocator.getInstance().getCurrentCity();
    }

    /**
     * 刷新第一页数据
     */
    public void refresh() {
        loadFirstPage();
    }

    /**
     * 根据最后一项的锚点信息加载数据
     */
    public void loadMore(String anchor) {
        // Requests the 20 groups that follow the given anchor. The result goes to
        // LoadMoreCallback.
        HttpClient.getService()
                .getRecommendOrgs(anchor, 20, city.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadMoreCallback(this));
    }

    /**
     * 加载第一页数据
     */
    public void loadFirstPage() {
        // The result goes to FirstPageCallback, which reports it to the view as a refresh.
        HttpClient.getService()
                .getRecommendOrgs("", 20, city.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstPageCallback(this));
    }

    /**
     * 关注私群
     *
     * @param groupId 私群id
     */
    public void followGroup(String groupId) {
        // The group id is also handed to FollowCallback so the success report can name the group.
        HttpClient.getService().followOrg(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowCallback(this, groupId));
    }
}
