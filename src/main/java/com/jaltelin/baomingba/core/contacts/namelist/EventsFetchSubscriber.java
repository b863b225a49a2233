/*
 * Delivers the first page of the picker's events to the active view as a refresh, or reports a
 * failed refresh. Both paths return early when no view is attached or it is not showing, so
 * responses that arrive after the screen closes are dropped.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class EventsFetchSubscriber extends ApiSubscriber {
    final EventPickerPresenter presenter;

    EventsFetchSubscriber(EventPickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The unchecked cast assumes the service returns an EventsGenericResponse of event models
        // for this request.
        handleEvents((EventsGenericResponse<EventModel>) o);
    }

    public void handleEvents(EventsGenericResponse<EventModel> response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;

        List<EventModel> models = response.getEvents();
        presenter.getActiveView().onRefreshed(models);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;

        presenter.getActiveView().onRefreshFailed(response);
    }
}
