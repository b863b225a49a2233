package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of rejectSignup. On success the view shows tab page 2, and the response body is ignored.
 */
class ConfirmedCountCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    ConfirmedCountCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        handleConfirmedCount((EmptyResponse) res);
    }

    public void handleConfirmedCount(EmptyResponse response){
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().showTabPage(2);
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
