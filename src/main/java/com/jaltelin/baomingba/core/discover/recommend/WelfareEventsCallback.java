/*
 * Handles the welfare-events request for RecommendPresenter. On success it passes the whole
 * response to the view if one exists, saves it through dataManager and reports the request
 * finished. On failure it stops the refresh state and reports the request finished.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;

class WelfareEventsCallback extends ApiSubscriber<WelfareEventsResponse> {
    final RecommendPresenter presenter;

    WelfareEventsCallback(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(WelfareEventsResponse response) {
        handleWelfareEvents(response);
    }

    public void handleWelfareEvents(WelfareEventsResponse response){
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showWelfareEvents(response);
        }
        // The whole response is saved, not just a list, even when no view is attached.
        presenter.dataManager.saveWelfareEvents(response).subscribe();
        presenter.onRequestFinished();
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) presenter.getActiveView().stopRefresh();
        presenter.onRequestFinished();
    }
}
