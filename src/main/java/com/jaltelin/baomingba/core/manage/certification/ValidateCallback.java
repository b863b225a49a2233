/*
 * Subscriber for the validation request: success forwards the response status to
 * showValidateResult, and failure forwards NetworkResponse.getCode() to showValidateError, each
 * only while the presenter still has an active view.
 */
package com.jaltelin.baomingba.core.manage.certification;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.ValidateCertResponse;

class ValidateCallback extends ApiSubscriber {
    final CertificationPresenter presenter;

    ValidateCallback(CertificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        onValidated((ValidateCertResponse) o);
    }

    /**
     * With a view attached, this path and onValidated both lead the fragment to dismiss its
     * progress dialog.
     */
    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null)
            presenter.getActiveView().showValidateError(networkResponse.getCode());
    }

    public void onValidated(ValidateCertResponse response) {
        int status = response.getStatus();
        if (presenter.getActiveView() != null) presenter.getActiveView().showValidateResult(status);
    }

}
