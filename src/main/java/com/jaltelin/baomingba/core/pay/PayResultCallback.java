/*
 * Receives the payment order detail requested by PayPresenter.loadPayCheck and forwards it to the
 * active view as a pay result, or forwards the failure.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;

class PayResultCallback extends ApiSubscriber {

    final PayPresenter presenter;

    PayResultCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        this.onPayResultLoaded((BmbPayResultResponse) response);
    }

    public void onPayResultLoaded(BmbPayResultResponse bmbPayResultResponse) {
        // Both paths check isViewShowing before getActiveView, so a result that arrives after the
        // view stops showing is dropped rather than displayed.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showPayResult(bmbPayResultResponse);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showPayResultFailure(networkResponse);
        }
    }
}
