/*
 * RxJava subscriber that forwards each emitted welfare-events response to RecommendPresenter's
 * active view, in the same way RecGroupSubscriber handles groups.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;

import rx.Subscriber;

/**
 * Pushes the cached welfare events to the view. Completion and errors are ignored, and updates
 * are dropped while no view is attached.
 */
class WelfareEventsSubscriber extends Subscriber<WelfareEventsResponse> {
    final RecommendPresenter presenter;

    WelfareEventsSubscriber(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * An error ends the stream without any change to the view.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(WelfareEventsResponse response) {
        // A null response is never passed to showWelfareEvents.
        if (response != null && presenter.getActiveView() != null) {
            presenter.getActiveView().showWelfareEvents(response);
        }
    }
}
