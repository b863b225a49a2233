/*
 * Handles the balance tip result from PayPresenter.tipByBalance, reporting success without any
 * response data and routing failures to showBalanceFailure; both are skipped unless the view is
 * showing and present.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class PayTipCallback extends ApiSubscriber {

    final PayPresenter presenter;

    PayTipCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The response carries no data, so the cast only checks its type before the plain success
        // message.
        this.onPayTipLoaded((EmptyResponse) response);
    }

    public void onPayTipLoaded(EmptyResponse emptyResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showPaySuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showBalanceFailure(networkResponse);
        }
    }
}
