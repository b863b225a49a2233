/*
 * Sends follow requests for an organisation or a user through HttpClient's service. Each request
 * gets its own new callback, which reports to the FollowView passed to the constructor. Nothing is
 * cached between calls, so repeating a call sends another request.
 */
package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowPresenter extends BasePresenter<FollowView> {

    public FollowPresenter(FollowView view) {
        super(view);
    }

    /**
     * The request runs on the io scheduler and the callback on the main thread, so callbacks can
     * touch views directly.
     */
    public void followOrg(String orgId) {
        HttpClient.getService()
                .followOrg(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowOrgCallback(this));
    }

    /**
     * Uses the same threading as followOrg. followOrg follows an organisation, this one
     * the user whose id is passed.
     */
    public void followUser(String userId) {
        HttpClient.getService()
                .followUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowUserCallback(this));
    }
}
