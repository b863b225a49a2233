/*
 * Loads an organisation's home page and toggles following. Each runs as an RxJava request on the
 * io scheduler observed on the Android main thread, with results handled by OrgProfileCallback and
 * OrgFollowCallback.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.BaomingbaApi;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrgProfilePresenter extends BasePresenter<OrgProfileView> {

    public OrgProfilePresenter(OrgProfileView view) {
        super(view);
    }

    public void loadOrgProfile(String orgId, int offset, int limit) {
        HttpClient.getService().getOrgHome(orgId, offset, limit)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new OrgProfileCallback(this));
    }

    public void toggleFollow(String orgId, boolean isFollowing) {
        BaomingbaApi api = HttpClient.getService();
        // isFollowing is the current state: true sends unfollowOrg and false sends followOrg. The
        // same flag goes to OrgFollowCallback, which reports its inverse on success.
        if (isFollowing) {
            api.unfollowOrg(orgId)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new OrgFollowCallback(this, isFollowing));
        } else {
            api.followOrg(orgId)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new OrgFollowCallback(this, isFollowing));
        }
    }
}
