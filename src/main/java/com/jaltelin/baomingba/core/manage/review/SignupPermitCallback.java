/*
 * Handles the reply to a request that changes a signup's permit flag. On success it flips the held
 * ReviewSignup's signupPermit and shows a success message with no text. On failure it shows the
 * server message.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.model.ReviewSignup;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SignupPermitCallback extends ApiSubscriber<EmptyResponse> {
    final ReviewPresenter presenter;
    final ReviewSignup signup;

    SignupPermitCallback(ReviewPresenter presenter, ReviewSignup signup) {
        this.presenter = presenter;
        this.signup = signup;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        handleSignupPermitToggled(response);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewShowing()) {
            presenter.getActiveView().showMessage(false, response.getMessage());
        }
    }

    public void handleSignupPermitToggled(EmptyResponse response) {
        // The flag flips only while the view is showing, so a success that arrives after the
        // screen closes leaves the local model unchanged.
        if (presenter.isViewShowing()) {
            signup.setSignupPermit(!signup.isSignupPermit());
            presenter.getActiveView().showMessage(true, null);
        }
    }
}
