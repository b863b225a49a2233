/*
 * RxJava subscriber that casts each emitted item to GuessOrganizerResponse and passes it to the
 * presenter's active view when one exists. Completion and errors are ignored.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.response.recommend.GuessOrganizerResponse;

import rx.Subscriber;

class GuessOrganizerSubscriber extends Subscriber {
    final RecommendPresenter presenter;

    GuessOrganizerSubscriber(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object guessOrganizerResponse) {
        // Any other emitted type makes this cast throw a ClassCastException.
        deliverGuessOrganizers((GuessOrganizerResponse) guessOrganizerResponse);
    }

    public void deliverGuessOrganizers(GuessOrganizerResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showGuessOrganizers(response);
        }
    }
}
