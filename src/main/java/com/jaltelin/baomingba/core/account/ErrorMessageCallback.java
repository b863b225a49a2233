/*
 * Subscriber for the empty-bodied reply to SettingsPresenter.unbindPushCid: success asks the
 * settings view to refresh, failure passes the reply's message to showError.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class ErrorMessageCallback extends ApiSubscriber<EmptyResponse> {
    final SettingsPresenter presenter;

    ErrorMessageCallback(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        onRefreshSuccess(response);
    }

    public void onRefreshSuccess(EmptyResponse ignored) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().refresh();
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Both paths skip the view when getActiveView returns null, so a reply arriving after the
        // view has detached changes nothing.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showError(error.getMessage());
        }
    }
}
