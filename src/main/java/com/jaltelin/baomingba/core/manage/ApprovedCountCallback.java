package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of approveSignup. On success the view shows tab page 1, and the response body is ignored.
 */
class ApprovedCountCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    ApprovedCountCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        handleApprovedCount((EmptyResponse) res);
    }

    public void handleApprovedCount(EmptyResponse response){
        if(null != presenter.getActiveView()){
            presenter.getActiveView().showTabPage(1);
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
