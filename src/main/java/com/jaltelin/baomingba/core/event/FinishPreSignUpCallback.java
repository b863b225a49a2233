package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.FinishPreSignUpResponse;

/**
 * Result of finishPreSignUp. Success reports the finished pre-sign-up and failure shows the error
 * message, both only while an attached view is showing.
 */
class FinishPreSignUpCallback extends ApiSubscriber<FinishPreSignUpResponse> {
    final EventDetailPresenter presenter;

    FinishPreSignUpCallback(EventDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FinishPreSignUpResponse response) {

        if (null != this.presenter.getActiveView() && presenter.isViewShowing()) {
            presenter.getActiveView().onPreSignUpFinished();
        }

    }

    @Override
    public void onFail(NetworkResponse error) {
        if (this.presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showPreSignUpMessage(error.getMessage());
        }
    }
}
