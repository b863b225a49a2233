/*
 * ApiSubscriber for a balance request. Success calls showBalanceCancelSuccess and failure calls
 * showBalanceCancelFailure on the presenter's active view.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * On success it tells the view the payment has timed out.
 */
class BalanceCancelCallback extends ApiSubscriber {

    /**
     * Read only inside the callbacks, so the view checked is whichever one the presenter has when
     * the response arrives.
     */
    final PayPresenter presenter;

    BalanceCancelCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The body is an EmptyResponse, so only the fact of success matters.
        this.onEventCancelled((EmptyResponse) response);
    }

    /**
     * The EmptyResponse argument is not read.
     */
    public void onEventCancelled(EmptyResponse emptyResponse) {
        // The update is skipped if the view is hidden or detached.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showBalanceCancelSuccess();
        }
    }

    /**
     * Failures get the same guard, and the raw NetworkResponse reaches the view unchanged.
     */
    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showBalanceCancelFailure(networkResponse);
        }
    }
}
