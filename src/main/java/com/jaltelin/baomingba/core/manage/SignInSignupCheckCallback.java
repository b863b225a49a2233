/*
 * Finishes the check made before opening the sign-in signup form. On success the attached view is
 * asked to open the form, and on failure it receives the raw NetworkResponse. Only attachment of a
 * view is checked, not visibility, and the repository is not touched.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of checkSignInSignup. On success the view opens the signup form with index 3,
 * and the response body is ignored.
 */
class SignInSignupCheckCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    SignInSignupCheckCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        handleSignInSignupChecked((EmptyResponse) response);
    }

    public void handleSignInSignupChecked(EmptyResponse response){
        if(null != presenter.getActiveView()) {
            // This is the same call the message and survey checks make, with 1 and 2.
            presenter.getActiveView().openSignupForm(3);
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
