/*
 * Handles the result of the guess-organizer request for RecommendPresenter. On success the
 * organizers go to the active view and are saved through the data manager; on failure the view
 * shows its empty state. Either way presenter.onRequestFinished is called last, so the presenter
 * hears of every finished request.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.recommend.GuessOrganizerResponse;

class GuessOrganizerCallback extends ApiSubscriber<GuessOrganizerResponse> {
    final RecommendPresenter presenter;

    GuessOrganizerCallback(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GuessOrganizerResponse organizerResponse) {
        handleGuessOrganizers(organizerResponse);
    }

    /**
     * The response is saved to the repository even when no view is active.
     */
    public void handleGuessOrganizers(GuessOrganizerResponse organizers) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showGuessOrganizers(organizers);
        }

        // subscribe() is needed to start the save, and nothing here observes whether it succeeded.
        presenter.dataManager.saveGuessOrganizers(organizers).subscribe();

        // onRequestFinished runs on both success and failure, so a loadAll countdown still reaches
        // zero when this request fails.
        presenter.onRequestFinished();
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showEmpty();
        }

        presenter.onRequestFinished();
    }
}
