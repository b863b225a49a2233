/*
 * Handles the signup options response. On success it passes the user name and vote detail to
 * showSignupOptions. On failure it passes only the message to onOptionsLoadError.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.ballot.BallotSignupOptionsResponse;

class SignupOptionsCallback extends ApiSubscriber<BallotSignupOptionsResponse> {
    final BallotSignupPresenter presenter;

    SignupOptionsCallback(BallotSignupPresenter x1) {
        presenter = x1;
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // Both results are dropped unless the view exists and is showing.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onOptionsLoadError(networkResponse.getMessage());
        }
    }

    @Override
    public void onSuccess(BallotSignupOptionsResponse ballotSignupOptionsResponse) {
        onOptionsLoaded(ballotSignupOptionsResponse);
    }

    public void onOptionsLoaded(BallotSignupOptionsResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showSignupOptions(response.getUserName(), response.getVoteDetail());
        }
    }
}
