package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * On success it only hides the loading state, because the response body carries no data.
 */
class PayStatusCallback extends ApiSubscriber {

    final PayPresenter presenter;

    PayStatusCallback(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The body is an EmptyResponse, so only the fact of success matters.
        this.onPayStatusLoaded((EmptyResponse) response);
    }

    public void onPayStatusLoaded(EmptyResponse emptyResponse) {
        // The update is skipped if the view is hidden or detached.
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().hideLoading();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showCancelFailure(networkResponse);
        }
    }
}
