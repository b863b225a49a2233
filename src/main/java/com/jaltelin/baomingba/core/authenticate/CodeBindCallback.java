/*
 * Handles the reply to PhoneBindPresenter.bindCode and reports to the presenter's view. Success
 * calls onCodeSuccess only when a view exists and isViewShowing is true. Failure calls onCodeRetry
 * whenever a view exists, and drops the response's message.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class CodeBindCallback extends ApiSubscriber<EmptyResponse> {
    final PhoneBindPresenter presenter;

    CodeBindCallback(PhoneBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        handleSuccess(emptyResponse);
    }

    public void handleSuccess(EmptyResponse emptyResponse){
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onCodeSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.getActiveView() != null) {
            presenter.getActiveView().onCodeRetry();
        }
    }
}
