/*
 * Handles the result of an approve request for one signup. On success it marks the held
 * ReviewSignup with status 3 and tells the presenter's view. On failure it reports the server
 * message. The view is updated only while it is showing.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.model.ReviewSignup;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class ApproveSignupCallback extends ApiSubscriber<EmptyResponse> {
    final ReviewPresenter presenter;
    final ReviewSignup signup;

    ApproveSignupCallback(ReviewPresenter presenter, ReviewSignup signup) {
        this.presenter = presenter;
        this.signup = signup;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        handleApproved(response);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewShowing()) {
            presenter.getActiveView().showApproveResult(false, signup.getId(), "审核失败 " + response.getMessage());
        }
    }

    public void handleApproved(EmptyResponse response) {
        if (signup.getStatus() == 1) {
        }
        // The status is set before the view check, so the shared model changes even when no view
        // is showing.
        signup.setStatus(3);
        if (presenter.isViewShowing()) {
            presenter.getActiveView().showApproveResult(true, signup.getId(), "处理成功");
        }
    }
}
