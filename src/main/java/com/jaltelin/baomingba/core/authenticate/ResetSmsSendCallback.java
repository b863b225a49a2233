/*
 * Handles the reply to PhoneBindPresenter.sendResetSmsCode. Success carries no payload and only
 * triggers onResetSmsSent, while failure hands the response message to onResetSmsError. Either
 * call is skipped when the presenter has no active view, and unlike CodeVerifyCallback nothing
 * checks whether the view is showing.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class ResetSmsSendCallback extends ApiSubscriber<EmptyResponse> {
    final PhoneBindPresenter presenter;

    ResetSmsSendCallback(PhoneBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        handleSuccess(emptyResponse);
    }

    public void handleSuccess(EmptyResponse emptyResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onResetSmsSent();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.getActiveView() != null){
            presenter.getActiveView().onResetSmsError(response.getMessage());
        }
    }
}
