/*
 * Finishes the check made before opening the survey signup form. On success the attached view is
 * asked to open the form, and on failure it is given the raw NetworkResponse. Only attachment of a
 * view is checked, not visibility, and nothing is written to the repository.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of checkSurveySignup. On success the view opens the signup form with index 2,
 * and the response body is ignored.
 */
class SurveySignupCheckCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    SurveySignupCheckCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        handleSurveySignupChecked((EmptyResponse) res);
    }

    public void handleSurveySignupChecked(EmptyResponse response){
        if(null != presenter.getActiveView()) {
            // The message and sign-in checks call this same method with 1 and 3.
            presenter.getActiveView().openSignupForm(2);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            // The failure response is passed through whole, as in the other signup check
            // callbacks.
            presenter.getActiveView().showFailure(response);
        }
    }
}
