/*
 * Receives the name-list entrance data and hands it to the add view; a failed request goes to
 * showLoadError instead.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.EnterResult;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

class EnterResultCallback extends ApiSubscriber {
    final NameListAddPresenter presenter;

    EnterResultCallback(NameListAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        EnterResult enterResult = (EnterResult) response;

        dispatchEnterResult(enterResult);
    }

    public void dispatchEnterResult(EnterResult enterResult) {
        // Success needs only an attached view and a non-null result; isViewShowing is not checked
        // here, and a null result is dropped silently.
        if (presenter.getActiveView() != null && enterResult != null) {
            presenter.getActiveView().showEnterResult(enterResult);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showLoadError(response);
        }
    }
}
