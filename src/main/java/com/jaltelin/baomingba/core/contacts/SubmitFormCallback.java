/*
 * Final step of the application flow. It reports the submitForm result to the view, calling
 * onSubmitSuccess on success and showSubmitError with the failure message otherwise, and does
 * nothing if no view is attached.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SubmitFormCallback extends ApiSubscriber {

    final ApplicationFormPresenter presenter;

    SubmitFormCallback(ApplicationFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        onSubmitted((EmptyResponse) o);
    }

    public void onSubmitted(EmptyResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSubmitSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showSubmitError(networkResponse.getMessage());
        }
    }
}
