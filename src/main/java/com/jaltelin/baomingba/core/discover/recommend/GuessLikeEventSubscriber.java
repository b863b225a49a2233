/*
 * Handles one page of guess-like events fetched by loadMoreGuessLikeEvents. On success the page is
 * appended to the active view together with whether another page may exist. On failure the view is
 * told the load-more failed. Nothing reaches the view while it is inactive.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.recommend.GuessLikeEventResponse;

class GuessLikeEventSubscriber extends ApiSubscriber<GuessLikeEventResponse> {
    final RecommendPresenter presenter;

    GuessLikeEventSubscriber(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GuessLikeEventResponse response) {
        handleGuessLikeEvents(response);
    }

    public void handleGuessLikeEvents(GuessLikeEventResponse guessLikeEvents) {
        if (presenter.isViewActive()) {
            // A full page of 5 means more may follow. This must match the page size requested in
            // loadMoreGuessLikeEvents.
            boolean hasmore = guessLikeEvents.getEvents().size() >= 5;
            // With 3 events hasmore is false. With exactly 5 it is true, so the view may ask once
            // more and then receive a shorter page.
            presenter.getActiveView().appendGuessLikeEvents(guessLikeEvents.getEvents(), hasmore);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showLoadMoreError();
        }
    }
}
