/*
 * Handles the reply to an unlike request sent by EventDetailPresenter. An attached view is told
 * the favourite changed, or is shown the error through showFavorError. On success a NamedSwitch
 * with the event id and the flag, false from setFavor, is posted on the EventBus.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.model.NamedSwitch;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

import de.greenrobot.event.EventBus;

class FavorRemoveCallback extends ApiSubscriber<EmptyResponse> {
    final EventDetailPresenter presenter;
    final String eventId;
    final boolean favor;

    FavorRemoveCallback(EventDetailPresenter presenter, String eventId, boolean favor) {
        this.presenter = presenter;
        this.eventId = eventId;
        this.favor = favor;
    }

    @Override
    public void onSuccess(EmptyResponse data) {

        if (this.presenter.getActiveView() != null) {
            presenter.getActiveView().onFavorChanged();
        }

        // Posted even with no view attached, so other subscribers see the event was unliked.
        EventBus.getDefault().post(new NamedSwitch(eventId, favor));

    }

    @Override
    public void onFail(NetworkResponse error) {
        if (this.presenter.getActiveView() != null) {
            presenter.getActiveView().showFavorError(error);
        }
    }
}
