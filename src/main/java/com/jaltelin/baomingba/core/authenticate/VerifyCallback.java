package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Handles the code submit request. Success goes to onCodeSuccess, and a failure is shown as a
 * submit error.
 */
class VerifyCallback extends ApiSubscriber<EmptyResponse> {

    final PhoneBindPresenter presenter;

    VerifyCallback(PhoneBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        // The view may have detached before the response arrives. Skip the UI update then.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onCodeSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse errorInfo) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSubmitFail(errorInfo.getMessage());
        }
    }
}
