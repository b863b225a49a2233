package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Handles the push-id unbind reply. The view may be detached when the reply arrives, so each handler
 * checks for it.
 */
class UnbindCidCallback extends ApiSubscriber<EmptyResponse> {
    final SettingsPresenter presenter;

    UnbindCidCallback(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        onUnbindSuccess(response);
    }

    public void onUnbindSuccess(EmptyResponse ignored) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().finishLogout();
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showLogoutFailure();
        }
    }
}
