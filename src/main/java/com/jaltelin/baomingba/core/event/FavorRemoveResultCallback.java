/*
 * Handles the reply to an unlike request sent by EventFavorPresenter. An attached ErrorView is
 * told the favourite changed, or is shown the error through showError. On success a NamedSwitch
 * with the event id and the flag, false from setFavor, is posted on the EventBus.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.model.NamedSwitch;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

import de.greenrobot.event.EventBus;

class FavorRemoveResultCallback extends ApiSubscriber<EmptyResponse> {
    final EventFavorPresenter presenter;
    final String eventId;
    final boolean favor;

    FavorRemoveResultCallback(EventFavorPresenter presenter, String eventId, boolean favor) {
        this.presenter = presenter;
        this.eventId = eventId;
        this.favor = favor;
    }

    @Override
    public void onSuccess(EmptyResponse data) {

        if (this.presenter.getActiveView() != null) {
            presenter.getActiveView().onFavorChanged();
        }

        // Posted whether or not a view is attached, so other screens can drop this event from
        // their favourite state.
        EventBus.getDefault().post(new NamedSwitch(eventId, favor));

    }

    @Override
    public void onFail(NetworkResponse error) {
        if (this.presenter.getActiveView() != null) {
            presenter.getActiveView().showError(error);
        }
    }
}
