/*
 * ApiSubscriber for a balance request. Success calls showBalanceRejectSuccess and failure calls
 * showBalanceRejectFailure on the presenter's active view.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * On success it tells the view that the refund succeeded.
 */
class BalanceRejectCallback extends ApiSubscriber {

    /**
     * Read only inside the callbacks, so the guard tests whichever view the presenter has when the
     * response arrives.
     */
    final PayPresenter presenter;

    BalanceRejectCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The body is an EmptyResponse, so only the fact of success matters.
        this.onRefundRejected((EmptyResponse) response);
    }

    /**
     * The EmptyResponse argument is not read.
     */
    public void onRefundRejected(EmptyResponse emptyResponse) {
        // The update is skipped if the view is hidden or detached.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showBalanceRejectSuccess();
        }
    }

    /**
     * Failures get the same guard, and the raw NetworkResponse reaches the view unchanged.
     */
    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showBalanceRejectFailure(networkResponse);
        }
    }
}
