/*
 * Takes the result of the invitation card request and hands it to the presenter's view: the card
 * URL on success, the failure response otherwise. Both paths first check isViewActive, so a result
 * that arrives after the view is gone is dropped.
 */
package com.jaltelin.baomingba.core.event.share;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.InvitationCardResponse;

class InvitationCardCallback extends ApiSubscriber {
    final InvitationCardPresenter presenter;

    InvitationCardCallback(InvitationCardPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the request emits an InvitationCardResponse; any other type throws
        // ClassCastException here.
        onCardLoaded((InvitationCardResponse) result);
    }

    public void onCardLoaded(InvitationCardResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showCard(response.getCard());
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showError(response);
        }
    }
}
