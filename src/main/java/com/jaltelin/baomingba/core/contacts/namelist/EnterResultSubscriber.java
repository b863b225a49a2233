/*
 * Receives the name-list entrance result from the network layer and hands it to the presenter's
 * active view, dropping it when no view is attached.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.EnterResult;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

class EnterResultSubscriber extends ApiSubscriber {
    final NameListPresenter presenter;

    EnterResultSubscriber(NameListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        handleEnterResult((EnterResult) o);
    }

    public void handleEnterResult(EnterResult newResult) {
        // A null result is ignored silently; unlike the failure path, success does not check
        // whether the view is showing.
        if (presenter.getActiveView() == null || newResult == null) return;
        presenter.getActiveView().showEnterResult(newResult);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;
        presenter.getActiveView().showEnterError(response);
    }
}
