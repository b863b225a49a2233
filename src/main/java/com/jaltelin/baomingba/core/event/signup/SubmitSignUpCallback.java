package com.jaltelin.baomingba.core.event.signup;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SubmitSignUpCallback extends ApiSubscriber<EmptyResponse> {
    final SignUpListPresenter presenter;

    SubmitSignUpCallback(SignUpListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        handleResponse(emptyResponse);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // A failure reaches any attached view, showing or not, as a vote error.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showVoteError(response);
        }
    }

    /**
     * Success only reports the submitted vote, and only while the view is showing.
     */
    public void handleResponse(EmptyResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onVoteSubmitted();
        }
    }

}
