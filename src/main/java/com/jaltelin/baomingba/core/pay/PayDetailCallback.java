/*
 * Receives the event signup payment detail requested by PayPresenter.loadPayDetail and passes it,
 * or the failure, to the presenter's active view.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbPayDetailResponse;

class PayDetailCallback extends ApiSubscriber {

    final PayPresenter presenter;

    PayDetailCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        this.onPayDetailLoaded((BmbPayDetailResponse) response);
    }

    public void onPayDetailLoaded(BmbPayDetailResponse bmbPayDetailResponse) {
        // Success is shown whenever an active view exists, even if isViewShowing is false, while
        // the failure path below also requires the view to be showing.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showPayDetail(bmbPayDetailResponse);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showPayDetailFailure(networkResponse);
        }
    }
}
