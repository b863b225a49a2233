/*
 * Handles the response to a load-more request. It appends the new page to the presenter's events
 * and, while the view is active, shows the whole list; a failure is reported as an error, also
 * only while the view is active.
 */
package com.jaltelin.baomingba.core.manage.invited;

import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

class LoadMoreSubscriber extends ApiSubscriber {

    final InvitedEventPresenter presenter;

    LoadMoreSubscriber(InvitedEventPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        onMoreLoaded((EventsGenericResponse) data);
    }

    public void onMoreLoaded(EventsGenericResponse<InvitedEventItem> eventsResponse) {
        List<InvitedEventItem> data = eventsResponse.getEvents();
        // A page of 10 or more means another page may follow, while 4 items ends paging.
        boolean hasMore = data.size() >= 10;
        // Appended even when the view is inactive, so the next anchor comes from the newest item.
        presenter.events.addAll(data);
        if (presenter.isViewActive()) {
            DebugLog.logDebug("Invited", "load more data return");
            presenter.getActiveView().showEvents(presenter.events, hasMore);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showError(error.getMessage());
        }
    }
}
