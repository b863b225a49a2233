/*
 * Reports the outcome of an invite-to-event request to the name list presenter's view, as
 * onInviteSuccess or showInviteError.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Handles the response to inviteToEvent. The body is empty, so success only tells the view that
 * the invitation went out.
 */
class InviteToEventSubscriber extends ApiSubscriber {
    final NameListPresenter presenter;

    InviteToEventSubscriber(NameListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes an EmptyResponse; any other type throws ClassCastException before the
        // guards.
        handleUpdateSuccess((EmptyResponse) o);
    }

    /**
     * The response is not read; success is signalled only by this call happening.
     */
    public void handleUpdateSuccess(EmptyResponse response) {
        // A view that exists but is not showing gets no success call, so the user sees nothing for
        // this invitation.
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;

        presenter.getActiveView().onInviteSuccess();
    }

    /**
     * Failure is reported only while the view is attached and showing.
     */
    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;
        presenter.getActiveView().showInviteError(response);
    }
}
