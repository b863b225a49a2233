/*
 * Receives a later page of the vote list and hands it to the presenter's active view to be
 * appended, or hands over the failure message. When no view is active, the result is dropped.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import com.jaltelin.baomingba.model.BallotItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class NextPageCallback extends ApiSubscriber {
    final BallotListPresenter presenter;

    NextPageCallback(BallotListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        deliverNextPage((EventsGenericResponse) object);
    }

    public void deliverNextPage(EventsGenericResponse<BallotItem> response) {
        List<BallotItem> models = response.getEvents();
        if (presenter.getActiveView() != null) {
            // A page of at least ten items keeps paging on. For example, 10 items gives true,
            // while 4 items gives false and ends paging.
            presenter.getActiveView().showNextPage(models, models.size() >= 10);
        }
    }

    @Override
    public void onFail(NetworkResponse errorResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showNextPageError(errorResponse.getMessage());
        }
    }
}
