/*
 * Receives the Alipay tip order response started by PayPresenter.loadAliTipOrder and passes it, or
 * the failure, to the presenter's active view as an Ali pay tip. Both paths are skipped unless the
 * view is showing and present.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.BmbAliPayResponse;

class AliPrepayCallback extends ApiSubscriber {

    final PayPresenter presenter;

    AliPrepayCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the tip endpoint yields a BmbAliPayResponse; any other type throws
        // ClassCastException here.
        this.onAliPrepayLoaded((BmbAliPayResponse) response);
    }

    public void onAliPrepayLoaded(BmbAliPayResponse bmbAliPayResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showAliPayTip(bmbAliPayResponse);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showAliPayTipFailure(networkResponse);
        }
    }
}
