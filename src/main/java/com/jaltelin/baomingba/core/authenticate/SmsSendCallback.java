/*
 * Handles the reply to PhoneBindPresenter.sendSmsCode. A successful reply carries no payload and
 * calls onSmsSent, while a failure passes the response message to onSmsError. Both need only a
 * non-null view, with no check of whether it is showing.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SmsSendCallback extends ApiSubscriber<EmptyResponse> {
    final PhoneBindPresenter presenter;

    SmsSendCallback(PhoneBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        handleSuccess(emptyResponse);
    }

    public void handleSuccess(EmptyResponse emptyResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSmsSent();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.getActiveView() != null){
            presenter.getActiveView().onSmsError(response.getMessage());
        }
    }
}
