/*
 * Handles the response to a first-page refresh by passing its events to saveCache, which syncs
 * them through the cache before they are shown; a failure goes to the view as an error while it is
 * active.
 */
package com.jaltelin.baomingba.core.manage.invited;

import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class RefreshSubscriber extends ApiSubscriber {

    final InvitedEventPresenter presenter;

    RefreshSubscriber(InvitedEventPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        onRefreshed((EventsGenericResponse) data);
    }

    public void onRefreshed(EventsGenericResponse<InvitedEventItem> response) {
        List<InvitedEventItem> list = response.getEvents();
        // Nothing is shown here; the page is displayed only after CacheSyncSubscriber receives the
        // synced list.
        presenter.saveCache(list);
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showError(error.getMessage());
        }
    }
}
