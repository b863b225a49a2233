/*
 * ApiSubscriber for a balance request. Success calls showBalanceSignupSuccess and failure calls
 * showBalanceSignupFailure on the presenter's active view.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * On success it only hides the loading state, because the response body carries no data.
 */
class BalanceSignupCallback extends ApiSubscriber {

    /**
     * Read only inside the callbacks, so the guard tests whichever view the presenter has when the
     * response arrives.
     */
    final PayPresenter presenter;

    BalanceSignupCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The body is an EmptyResponse, so only the fact of success matters.
        this.onSignedUp((EmptyResponse) response);
    }

    /**
     * The EmptyResponse argument is not read.
     */
    public void onSignedUp(EmptyResponse emptyResponse) {
        // The update is skipped if the view is hidden or detached.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showBalanceSignupSuccess();
        }
    }

    /**
     * Failures get the same guard, and the NetworkResponse is forwarded as is.
     */
    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showBalanceSignupFailure(networkResponse);
        }
    }
}
