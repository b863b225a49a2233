/*
 * ApiSubscriber for a balance request. Success calls showBalanceRefundSuccess and failure calls
 * showBalanceRefundFailure on the presenter's active view.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * On success it tells the view the payment is pending.
 */
class BalanceRefundCallback extends ApiSubscriber {

    /**
     * Read only inside the callbacks, so the guard tests the view active when the response
     * arrives.
     */
    final PayPresenter presenter;

    BalanceRefundCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The body is an EmptyResponse, so only the fact of success matters.
        this.onRefunded((EmptyResponse) response);
    }

    /**
     * The EmptyResponse argument is not read.
     */
    public void onRefunded(EmptyResponse emptyResponse) {
        // The update is skipped if the view is hidden or detached.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showBalanceRefundSuccess();
        }
    }

    /**
     * Failures get the same guard, and the NetworkResponse is passed to the view unchanged.
     */
    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showBalanceRefundFailure(networkResponse);
        }
    }
}
