/*
 * Handles the reply to a block or unblock request for one event. On success it loads the event
 * from the presenter's shared EventItemManager, sets its block flag to the requested value and
 * saves it back. On failure it passes the server message and the requested flag to the active
 * view, if there is one.
 */
package com.jaltelin.baomingba.core.manage.more;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class BlockStatusCallback extends ApiSubscriber<EmptyResponse> {

    final MoreSettingsPresenter presenter;
    final String eventId;
    final boolean blocked;

    BlockStatusCallback(MoreSettingsPresenter presenter, String eventId, boolean blocked) {
        this.presenter = presenter;
        this.eventId = eventId;
        this.blocked = blocked;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        applyBlock(data);
    }

    public void applyBlock(EmptyResponse item) {
        EventItem eventItem = presenter.eventRepo.getEventById(eventId);
        eventItem.setBlock(blocked);
        presenter.eventRepo.saveEventItem(eventItem);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showMessage(response.getMessage(), blocked);
        }
    }
}
