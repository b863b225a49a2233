/*
 * Handles the response to SignUpListPresenter.finishPreSignUp and reports either completion or the
 * server's failure message to the active view.
 */
package com.jaltelin.baomingba.core.event.signup;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.FinishPreSignUpResponse;

class FinishPreSignUpCallback extends ApiSubscriber<FinishPreSignUpResponse> {
    final SignUpListPresenter presenter;

    FinishPreSignUpCallback(SignUpListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FinishPreSignUpResponse response) {
        handleResponse(response);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Both handlers need a view that is attached and showing; otherwise the outcome is
        // dropped.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            // Only the message text reaches the view here, not the whole response that other
            // callbacks pass on.
            presenter.getActiveView().showPreSignUpMessage(response.getMessage());
        }
    }

    public void handleResponse(FinishPreSignUpResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onPreSignUpFinished();
        }
    }

}
