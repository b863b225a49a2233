/*
 * Requests recommended experts twenty at a time and sends follow requests. Each call runs on the
 * io scheduler and delivers its result on the main thread to a callback object that reports to the
 * view.
 */
package com.jaltelin.baomingba.core.followed;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

public class ExpertListPresenter extends BasePresenter<ExpertListView> {

    public ExpertListPresenter(ExpertListView activeView) {
        super(activeView);
    }

    public void refresh() {
        loadExperts();
    }

    /**
     * Requests the page after the given anchor, and MoreCallback hands the results on to be
     * appended.
     */
    public void loadMore(String anchor) {
        HttpClient.getService().getRecommendTalents(anchor, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoreCallback(this));
    }

    /**
     * Both refresh and the first load come here, and FirstPageCallback's results replace the list.
     */
    public void loadExperts() {
        HttpClient.getService().getRecommendTalents("", 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstPageCallback(this));
    }

    public void followExpert(String organizerId) {
        HttpClient.getService().followUser(organizerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowResultCallback(this, organizerId));

    }

}
