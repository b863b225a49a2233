/*
 * Reports the outcome of one remark update to the SetRemarkPresenter's view: the user name from
 * the response on success, the network message on failure. It checks only that getActiveView is
 * non-null before calling it.
 */
package com.jaltelin.baomingba.core.fans;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.SetRemarkResponse;

class SetRemarkCallback extends ApiSubscriber<SetRemarkResponse> {
    final SetRemarkPresenter presenter;

    SetRemarkCallback(SetRemarkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SetRemarkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onRemarkSaved(response.getUserName());
        }
    }

    @Override
    public void onFail(NetworkResponse result) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showError(result.getMessage());
        }
    }
}
