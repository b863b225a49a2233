/*
 * Handles the reply to PhoneBindPresenter.bindPhone. On success it reads the phone status integer
 * from the BindPhoneResponse and passes it to onBindStatus. On failure the response message goes
 * to onBindFail. Both need only a non-null view and do not check whether it is showing.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.authenticate.BindPhoneResponse;

class PhoneBindCallback extends ApiSubscriber<BindPhoneResponse> {
    final PhoneBindPresenter presenter;

    PhoneBindCallback(PhoneBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindPhoneResponse bindPhoneResponse) {
        handleSuccess(bindPhoneResponse);
    }

    public void handleSuccess(BindPhoneResponse bindPhoneResponse){
        int status = bindPhoneResponse.getPhoneStatus();
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onBindStatus(status);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.getActiveView() != null){
            presenter.getActiveView().onBindFail(response.getMessage());
        }
    }
}
