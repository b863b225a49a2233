/*
 * Passes the result of a countdown request to the PayPresenter's active PayView. On success only
 * the left-time string of the BmbCountDownResponse reaches showCountDown, and a failure calls
 * showCountDownFailure without the response.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbCountDownResponse;

class CountDownCallback extends ApiSubscriber {

    final PayPresenter presenter;

    CountDownCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        handleCountDown((BmbCountDownResponse) data);
    }

    public void handleCountDown(BmbCountDownResponse response) {
        // Replies that arrive while the view is hidden or detached are dropped.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showCountDown(response.getLeftTime());
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showCountDownFailure();
        }
    }

}
