/*
 * Delivers a further page of OrgEventModel events to the presenter's active view by appending it,
 * with a flag saying whether more may follow. A failed request shows the load-more error message
 * instead, and both paths do nothing when no view is active.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.model.OrgEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class LoadMoreEventsCallback extends ApiSubscriber {

    final OrgEventListPresenter presenter;

    LoadMoreEventsCallback(OrgEventListPresenter presenter) {
        this.presenter = presenter;
    }

    public void deliverMoreEvents(EventsGenericResponse<OrgEventModel> response) {

        List<OrgEventModel> events = response.getEvents();
        if (presenter.getActiveView()!=null) {
            // The 10 must match the page size requested in loadMoreEvents; a full page means
            // more may follow.
            presenter.getActiveView().appendEvents(events, events.size()>=10);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The generic cast is unchecked, so a response with other element types only fails later,
        // when the events are used.
        deliverMoreEvents((EventsGenericResponse<OrgEventModel>)o);
    }

    @Override
    public void onFail(NetworkResponse error) {
        if(presenter.getActiveView()!=null) {
            presenter.getActiveView().showLoadMoreError(error.getMessage());
        }
    }
}
