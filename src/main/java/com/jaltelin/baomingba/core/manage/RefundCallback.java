/*
 * Handles the refund-cancel reply on the main thread. On success the whole response goes to
 * showRefundResult, and on failure only the server message goes to showNotice. Both branches test
 * isViewShowing as well as checking the view for null, a stricter guard than the callbacks that
 * test for a view alone.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

/**
 * Result of cancelPaidEvent. The whole BmbRefundResponse is passed to the view, but only while it
 * is showing and attached.
 */
class RefundCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    RefundCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        // The cast relies on cancelPaidEvent subscribing this to the refund stream; another
        // payload type would throw ClassCastException.
        handleRefundResult((BmbRefundResponse) res);
    }

    public void handleRefundResult(BmbRefundResponse response){
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            presenter.getActiveView().showRefundResult(response);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            presenter.getActiveView().showNotice(response.getMessage());
        }
    }
}
