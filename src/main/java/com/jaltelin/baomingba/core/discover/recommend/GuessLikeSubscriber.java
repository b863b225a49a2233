/*
 * RxJava subscriber that passes an emitted list of guess-like events to the presenter's active
 * view, with clear set to true. Completion and errors do nothing, and nothing is reported back to
 * the presenter.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.model.discover.GuessLikeEventModel;

import java.util.List;

import rx.Subscriber;

class GuessLikeSubscriber extends Subscriber {
    final RecommendPresenter presenter;

    GuessLikeSubscriber(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object guessLikeEventResponse) {
        // The raw Object is cast without a check, so the source must emit a List of
        // GuessLikeEventModel.
        deliverGuessLikeEvents((List<GuessLikeEventModel>) guessLikeEventResponse);
    }

    public void deliverGuessLikeEvents(List<GuessLikeEventModel> response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showGuessLikeEvents(response, true);
        }
    }
}
