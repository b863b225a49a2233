/*
 * Receives the result of a cancellation sent by SignUpListPresenter.cancelSignUp and passes it to
 * the presenter's active view, but only while a view is attached and showing. On success it can
 * also pass the sign-up id to deleteEventById on the presenter's EventItemManager.
 */
package com.jaltelin.baomingba.core.event.signup;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class CancelSignUpCallback extends ApiSubscriber<EmptyResponse> {
    final SignUpListPresenter presenter;
    /**
     * Taken from the updateCache argument of cancelSignUp; when true, a successful cancellation
     * also calls deleteEventById.
     */
    final boolean refreshAfter;
    final String signUpId;

    CancelSignUpCallback(SignUpListPresenter presenter, boolean refreshAfter, String signUpId) {
        this.presenter = presenter;
        this.refreshAfter = refreshAfter;
        this.signUpId = signUpId;
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        handleResponse(emptyResponse);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // If the view is hidden or detached, the error is dropped without notice.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showError(response);
        }
    }

    /**
     * On success the view is told the sign-up is cancelled.
     */
    public void handleResponse(EmptyResponse response) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().onSignUpCancelled();
        }
        // This runs whether or not a view is showing, so the cache call still happens after the
        // screen has gone.
        if (refreshAfter) {
            presenter.api.deleteEventById(signUpId);
        }
    }

}
