/*
 * Handles the response to recalling an event cancellation. Success notifies the attached view,
 * posts a NamedSwitch on the default EventBus so that any registered subscriber receives it, and
 * deletes the event from the presenter's repository. Failure reports the server message through
 * showUnfavorFailed. Only attachment of a view is checked, not whether it is showing.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.core.model.NamedSwitch;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

import de.greenrobot.event.EventBus;

/**
 * Result of recallCancelEvent. On success it updates the view, posts a NamedSwitch for this
 * event, then removes the cache entry.
 */
class RecallCancelCallback extends ApiSubscriber {
    final EventManagePresenter presenter;
    /**
     * Used both as the NamedSwitch key and for the cache deletion, since the EmptyResponse carries
     * no id.
     */
    final String eventId;

    RecallCancelCallback(EventManagePresenter presenter, String eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public void onSuccess(Object res) {
        handleCancelRecalled((EmptyResponse) res);
    }

    public void handleCancelRecalled(EmptyResponse response) {
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().onCancelRecalled();
        }
        // A NamedSwitch is built with this event's id and false and is posted before the cache
        // entry is deleted.
        EventBus.getDefault().post(new NamedSwitch(eventId, false));
        // Runs even with no view attached, so the cache is cleared regardless of screen state.
        presenter.eventRepository.deleteEventById(eventId);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            // Failure goes through showUnfavorFailed, and nothing in the cache changes.
            presenter.getActiveView().showUnfavorFailed(response.getMessage());
        }
    }
}
