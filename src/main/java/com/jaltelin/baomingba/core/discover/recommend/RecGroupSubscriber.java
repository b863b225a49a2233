/*
 * Plain RxJava subscriber that forwards each emitted list of recommended groups to
 * RecommendPresenter's active view.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.model.discover.RecGroupModel;

import java.util.List;

import rx.Subscriber;

/**
 * Pushes the cached recommended groups to the view. Completion and errors are ignored, and
 * updates are dropped while no view is attached.
 */
class RecGroupSubscriber extends Subscriber<List<RecGroupModel>> {
    final RecommendPresenter presenter;

    RecGroupSubscriber(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * An error ends the stream silently, and the view keeps whatever groups it already shows.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List<RecGroupModel> groups) {
        // A null list is skipped, so the view never receives null.
        if (groups != null && presenter.getActiveView() != null) {
            presenter.getActiveView().showRecGroups(groups);
        }
    }
}
