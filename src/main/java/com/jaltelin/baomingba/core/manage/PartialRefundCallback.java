package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

/**
 * Result of cancelRefund. It forwards the full BmbRefundResponse on success and only the message
 * on failure.
 */
class PartialRefundCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    PartialRefundCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        handlePartialRefundResult((BmbRefundResponse) res);
    }

    public void handlePartialRefundResult(BmbRefundResponse response){
        // Skipped when the view is not showing, so a late response leaves the screen unchanged.
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            presenter.getActiveView().showRefundError(response);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            presenter.getActiveView().showLink(response.getMessage());
        }
    }
}
