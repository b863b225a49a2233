/*
 * Handles a page of OrgEventModel events requested as a refresh. On success the active view shows
 * them with a more-may-follow flag, and on failure it shows the events error message. With no
 * active view the result is dropped.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.model.OrgEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class RefreshEventsCallback extends ApiSubscriber {
    final OrgEventListPresenter presenter;

    RefreshEventsCallback(OrgEventListPresenter presenter) {
        this.presenter = presenter;
    }

    public void deliverEvents(EventsGenericResponse<OrgEventModel> eventsResponse) {
        List<OrgEventModel> events = eventsResponse.getEvents();
        // Example: 10 events report that more may follow, while 7 report the end of the list.
        if (presenter.getActiveView()!=null) {
            // a full page means more events may follow
            presenter.getActiveView().showEvents(events, events.size() >= 10);
        }
    }

    @Override
    public void onSuccess(Object o) {
        deliverEvents((EventsGenericResponse<OrgEventModel>)o);
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (presenter.getActiveView()!=null){
            presenter.getActiveView().showEventsError(error.getMessage());
        }
    }
}
