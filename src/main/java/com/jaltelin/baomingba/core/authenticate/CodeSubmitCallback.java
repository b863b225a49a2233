/*
 * Handles the reply to PhoneBindPresenter.checkCode. Success calls onCodeChecked and failure
 * passes the response message to onCodeFail. Both need only a non-null view; unlike
 * CodeBindCallback, success skips the isViewShowing check, so a view that is not showing still
 * gets it.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class CodeSubmitCallback extends ApiSubscriber<EmptyResponse> {
    final PhoneBindPresenter presenter;

    CodeSubmitCallback(PhoneBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        handleSuccess(emptyResponse);
    }

    public void handleSuccess(EmptyResponse emptyResponse){
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onCodeChecked();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.getActiveView() != null) {
            presenter.getActiveView().onCodeFail(response.getMessage());
        }
    }
}
