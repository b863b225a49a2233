/*
 * RxJava action that receives the joined scene ids loaded by EventDraftManager, stores that list
 * in the presenter and shows it on the view if one is active.
 */
package com.jaltelin.baomingba.core.publish.home;

import java.util.List;

import rx.functions.Action1;

class JoinedIdsAction implements Action1 {
    final HomePublishPresenter presenter;

    JoinedIdsAction(HomePublishPresenter homePublishPresenter) {
        this.presenter = homePublishPresenter;
    }

    @Override
    public void call(Object obj) {
        onIdsLoaded((List) obj);
    }

    public void onIdsLoaded(List<Integer> list) {
        this.presenter.joinedSceneIds = list;
        if (this.presenter.isViewActive()) {
            this.presenter.getActiveView().showJoinedIds(this.presenter.joinedSceneIds);
        }
    }
}
