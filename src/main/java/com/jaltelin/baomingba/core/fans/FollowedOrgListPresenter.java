/*
 * Requests one page of organizations a user follows, running the call on the io scheduler and
 * delivering it on the Android main thread to a FollowedOrgListCallback that carries the refresh
 * flag back to the view.
 */
package com.jaltelin.baomingba.core.fans;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowedOrgListPresenter extends BasePresenter<FollowedOrgListView> {
    public FollowedOrgListPresenter(FollowedOrgListView activeView) {
        super(activeView);
    }

    public void loadFollowedOrgs(String userId, String anchor, int perPage, boolean refresh) {
        HttpClient.getService().getPersonFollowOrgs(userId, anchor, perPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowedOrgListCallback(this, refresh));
    }
}
