package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of confirmSignup. On success the view shows tab page 3, and the response body is ignored.
 */
class PendingCountCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    PendingCountCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        handlePendingCount((EmptyResponse) response);
    }

    public void handlePendingCount(EmptyResponse response){
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().showTabPage(3);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            // The failure response is passed through whole, as in the other count callbacks.
            presenter.getActiveView().showFailure(response);
        }
    }

}
