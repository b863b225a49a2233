/*
 * Finishes the check made before opening the message-type signup form. On success the attached
 * view is told to open the form, and on failure it is handed the raw NetworkResponse. Only
 * attachment of a view is checked, not whether it is showing, and nothing is written to the
 * repository.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of checkMessageSignup. On success the view opens the signup form with index 1,
 * and the response body is ignored.
 */
class MessageSignupCheckCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    MessageSignupCheckCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        handleMessageSignupChecked((EmptyResponse) res);
    }

    public void handleMessageSignupChecked(EmptyResponse response){
        if(null != presenter.getActiveView()){
            // The survey and sign-in check callbacks call this same method with 2 and 3.
            presenter.getActiveView().openSignupForm(1);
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
