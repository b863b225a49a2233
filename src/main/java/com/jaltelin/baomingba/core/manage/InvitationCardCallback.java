/*
 * Shows the event summary card from fetchInvitationCard in the active view, or hands the whole
 * failed response to showRequestError. Both branches are guarded by isViewActive rather than a
 * null check on the view.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.InvitationCardResponse;

class InvitationCardCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    InvitationCardCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        // The cast relies on fetchInvitationCard subscribing this to the summary-card stream.
        handleInvitationCard((InvitationCardResponse) res);
    }

    public void handleInvitationCard(InvitationCardResponse response){
        if (presenter.isViewActive()) {
            presenter.getActiveView().showSummaryCard(response.getCard());
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showRequestError(response);
        }
    }
}
