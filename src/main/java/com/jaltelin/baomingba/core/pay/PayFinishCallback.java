package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * On success it tells the view the payment has timed out.
 */
class PayFinishCallback extends ApiSubscriber {

    final PayPresenter presenter;

    PayFinishCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The body is an EmptyResponse, so only the fact of success matters.
        this.onPayFinished((EmptyResponse) response);
    }

    public void onPayFinished(EmptyResponse emptyResponse) {
        // The update is skipped if the view is hidden or detached.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showPayTimeout();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showCountDownFailure(networkResponse);
        }
    }
}
