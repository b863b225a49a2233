/*
 * Receives the remaining payment time for an event and starts the view's countdown with it, or
 * shows the failure on the view.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbCountDownResponse;

class CountDownCallback extends ApiSubscriber<BmbCountDownResponse> {
    final EventDetailPresenter presenter;

    CountDownCallback(EventDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BmbCountDownResponse data) {
        if (this.presenter.isViewShowing() && this.presenter.getActiveView() != null) {
            presenter.getActiveView().startPayCountdown(data.getLeftTime());
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Failure needs only an attached view, while success also needs the view to be showing.
        if (this.presenter.getActiveView() != null) {
            presenter.getActiveView().showPayCountdownError(error);
        }
    }
}
