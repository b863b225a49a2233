package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of deleting a name list; it does not touch the database.
 */
class MembersUpdateCallback extends ApiSubscriber {
    final NameListDetailPresenter presenter;

    MembersUpdateCallback(NameListDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be an EmptyResponse, or the cast throws.
        handleEmptyResponse((EmptyResponse) response);
    }

    public void handleEmptyResponse(EmptyResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            // A successful delete is reported as onSetSuccess, and a failure as showSetError.
            presenter.getActiveView().onSetSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showSetError(response);
        }
    }
}
