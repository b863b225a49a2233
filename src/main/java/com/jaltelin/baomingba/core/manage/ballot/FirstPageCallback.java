/*
 * Receives the first page of the vote list and hands it to the presenter's active view, or hands
 * over the error message on failure. When no view is active, the result is dropped.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import com.jaltelin.baomingba.model.BallotItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class FirstPageCallback extends ApiSubscriber {
    final BallotListPresenter presenter;

    FirstPageCallback(BallotListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        deliverFirstPage((EventsGenericResponse) object);
    }

    public void deliverFirstPage(EventsGenericResponse<BallotItem> response) {
        List<BallotItem> models = response.getEvents();
        if (presenter.getActiveView() != null) {
            // More pages are assumed when a full page of ten arrives. For example, 10 items gives
            // true and 7 gives false.
            presenter.getActiveView().showFirstPage(models, models.size() >= 10);
        }
    }

    @Override
    public void onFail(NetworkResponse errorResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showFirstPageError(errorResponse.getMessage());
        }
    }
}
