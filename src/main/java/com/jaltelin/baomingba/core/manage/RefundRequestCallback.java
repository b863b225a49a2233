/*
 * Delivers the result of a refund request to the presenter's active view. Both branches require
 * the view to be showing as well as attached. The success response is passed on unchanged for the
 * view to render, and nothing is written to eventRepository.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

/**
 * Result of requestRefund. It forwards the full BmbRefundResponse on success and only the message
 * on failure.
 */
class RefundRequestCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    RefundRequestCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        // The cast assumes the request yields a BmbRefundResponse, so any other payload would
        // throw ClassCastException here.
        handleRefundRequested((BmbRefundResponse) res);
    }

    public void handleRefundRequested(BmbRefundResponse response){
        // Skipped when the view is not showing, so a late response leaves the screen unchanged.
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            presenter.getActiveView().showRefundRequested(response);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            // A late failure is dropped just like a late success.
            presenter.getActiveView().onRefundRequestFailed(response.getMessage());
        }
    }
}
