/*
 * Starts the network requests for the fan, following and member lists, and clears cached
 * fan-status changes. loadFigures maps the type to one service call and runs it on the io
 * scheduler, with results delivered on the Android main thread. A FigureListCallback subscribes
 * and reports back to this presenter's view.
 */
package com.jaltelin.baomingba.core.fans;

import com.jaltelin.baomingba.cache.FansStatusManager;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.fans.FigureListResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FigureListPresenter extends BasePresenter<FigureListView> {
    public FigureListPresenter(FigureListView activeView) {
        super(activeView);
    }

    public void clearCache() {
        FansStatusManager.getInstance().clearFansStatusChange();
    }

    // type 0, 1 and 2 select the list to load; any other type loads nothing
    public void loadFigures(int type, String userId, String anchor, int perPage, boolean refresh) {
        Observable<FigureListResponse> apiCall = null;
        if (type == 1) {
            apiCall = HttpClient.getService().getPersonFanList(userId, anchor, perPage);
        } else if (type == 0) {
            apiCall = HttpClient.getService().getPersonFollowUsers(userId, anchor, perPage);
        } else if (type == 2) {
            apiCall = HttpClient.getService().getOrgMemberList(userId, anchor, perPage);
        } else {
            return;
        }

        // The callback gets the same type so it reads the matching list out of the response;
        // refresh tells the view whether to replace or append.
        apiCall.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FigureListCallback(this, type, refresh));
    }
}
