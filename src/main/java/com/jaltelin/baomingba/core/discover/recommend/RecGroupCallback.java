/*
 * Handles the recommended-group request for RecommendPresenter. On success it shows the groups if
 * a view exists, saves them through dataManager and reports the request finished. On failure it
 * only reports the request finished and leaves the view unchanged.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.recommend.RecGroupResponse;

class RecGroupCallback extends ApiSubscriber<RecGroupResponse> {
    final RecommendPresenter presenter;

    RecGroupCallback(RecommendPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(RecGroupResponse response) {
        handleRecGroups(response);
    }


    public void handleRecGroups(RecGroupResponse response){
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showRecGroups(response.getOrgs());
        }
        // The save does not depend on a view being attached.
        presenter.dataManager.saveRecGroups(response.getOrgs()).subscribe();
        presenter.onRequestFinished();
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        presenter.onRequestFinished();
    }
}
