/*
 * Receives the sign-up reply for EventDetailPresenter. It tells a showing view the submission went
 * through, or gives the error to any attached view.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SignUpCallback extends ApiSubscriber<EmptyResponse> {
    final EventDetailPresenter presenter;

    SignUpCallback(EventDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        if (this.presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onVoteSubmitted();
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Failure needs only an attached view, while success also needs the view to be showing.
        if (this.presenter.getActiveView() != null) {
            presenter.getActiveView().showVoteError(error);
        }
    }
}
