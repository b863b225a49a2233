/*
 * Forwards the result of deleting a name list to the detail presenter's view, as onDeleteSuccess
 * or showDeleteError, only while that view is attached and showing.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of deleting a name list; it does not touch the database.
 */
class NameListDeleteCallback extends ApiSubscriber {
    final NameListDetailPresenter presenter;

    NameListDeleteCallback(NameListDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be an EmptyResponse, or the cast throws.
        handleEmptyResponse((EmptyResponse) response);
    }

    /**
     * The response is not read; its arrival is the whole signal of success.
     */
    public void handleEmptyResponse(EmptyResponse response) {
        // Both conditions sit in one expression, and isViewShowing is asked only after a non-null
        // view is found.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            // A successful delete is reported as onDeleteSuccess, and a failure as showDeleteError.
            presenter.getActiveView().onDeleteSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // The guard is the same as for success, so a failure that arrives after the screen is gone
        // or hidden is silent.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showDeleteError(response);
        }
    }
}
