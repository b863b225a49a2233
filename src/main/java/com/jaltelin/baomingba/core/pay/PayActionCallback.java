/*
 * Passes the result of a pay cancel request to the PayPresenter's active PayView. A success,
 * carrying an EmptyResponse, calls showPayCancelled. A failure goes to showCancelPayFailure with
 * the NetworkResponse.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class PayActionCallback extends ApiSubscriber {

    final PayPresenter presenter;

    PayActionCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        handleEmpty((EmptyResponse) data);
    }

    public void handleEmpty(EmptyResponse response) {
        // Results are dropped when the view is hidden or gone.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showPayCancelled();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showCancelPayFailure(response);
        }
    }

}
