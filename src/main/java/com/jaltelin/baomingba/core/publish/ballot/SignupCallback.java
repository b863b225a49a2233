/*
 * Delivers the outcome of a vote submission to BallotSignupView.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SignupCallback extends ApiSubscriber<EmptyResponse> {
    final BallotSignupPresenter presenter;

    SignupCallback(BallotSignupPresenter x1) {
        presenter = x1;
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // A failure is forwarded whenever a view exists. A success below also requires the view to
        // be showing.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSignupFailed(networkResponse);
        }
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        onSubmitSuccess(emptyResponse);
    }

    public void onSubmitSuccess(EmptyResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onSignupSuccess();
        }
    }
}
