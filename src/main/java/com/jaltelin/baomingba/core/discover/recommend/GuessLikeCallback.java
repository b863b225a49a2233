/*
 * Handles the guess-like events request for RecommendPresenter. On success it shows the events if
 * the view is active, with clear set to false, saves them through dataManager and reports the
 * request finished. On failure it stops the load-more state and reports the request finished.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.recommend.GuessLikeEventResponse;

class GuessLikeCallback extends ApiSubscriber<GuessLikeEventResponse> {
    final RecommendPresenter presenter;

    GuessLikeCallback(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GuessLikeEventResponse response) {
        handleGuessLikeEvents(response);
    }
    public void handleGuessLikeEvents(GuessLikeEventResponse response){
        if (presenter.isViewActive()) presenter.getActiveView().showGuessLikeEvents(response.getEvents(), false);
        // The save starts even when no view is active.
        presenter.dataManager.saveGuessEvents(response.getEvents()).subscribe();
        presenter.onRequestFinished();
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) presenter.getActiveView().stopLoadMore();
        presenter.onRequestFinished();
    }
}
