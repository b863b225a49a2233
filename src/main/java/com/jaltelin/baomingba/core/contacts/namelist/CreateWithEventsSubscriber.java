/*
 * Forwards the outcome of creating a name list from events to the edit presenter's active view, as
 * onCreateSuccess or showError.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of createWithEvents. It makes the same view calls as CreateWithFansSubscriber and is
 * ignored while the view is detached or hidden.
 */
class CreateWithEventsSubscriber extends ApiSubscriber {
    final NameListEditPresenter presenter;

    CreateWithEventsSubscriber(NameListEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes an EmptyResponse. Any other result type throws ClassCastException here,
        // before the view guards run.
        handleAddEvents((EmptyResponse) o);
    }

    /**
     * The response carries nothing that is read; only its arrival matters.
     */
    public void handleAddEvents(EmptyResponse response) {
        // The two guards are separate: an attached view may still not be on screen, and then
        // nothing is drawn.
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;

        presenter.getActiveView().onCreateSuccess();
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;

        presenter.getActiveView().showError(response);
    }
}
