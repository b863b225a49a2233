/*
 * Takes the result of one square page request and routes it to the presenter or its view. Success
 * always hands on a non-null list together with the page flag, so the presenter can tell a reset
 * from an append. Failure skips the presenter and goes straight to the view that is active at that
 * moment.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import com.jaltelin.baomingba.model.EventIntroModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.ArrayList;

/**
 * One page of square events. A failed first page reports onLoadError, a failed later page
 * onLoadMoreError.
 */
class SquareEventsCallback extends ApiSubscriber<EventsGenericResponse<EventIntroModel>> {
    final EventSquarePresenter presenter;
    final boolean firstPage;

    SquareEventsCallback(EventSquarePresenter presenter, boolean firstPage) {
        this.presenter = presenter;
        this.firstPage = firstPage;
    }

    @Override
    public void onSuccess(EventsGenericResponse<EventIntroModel> response) {
        // A missing event array becomes an empty list, so an empty page reaches onPageLoaded as an
        // empty list and never as null.
        presenter.onPageLoaded(response.getEvents() == null
                ? new ArrayList<EventIntroModel>() : response.getEvents(), firstPage);
    }

    @Override
    public void onFail(NetworkResponse nr) {
        // The view may already be detached when the reply arrives; with no active view the error
        // is silently dropped.
        if (presenter.getActiveView() == null) {
            return;
        }
        if (firstPage) {
            presenter.getActiveView().onLoadError(nr.getMessage());
        } else {
            presenter.getActiveView().onLoadMoreError(nr.getMessage());
        }
    }
}
