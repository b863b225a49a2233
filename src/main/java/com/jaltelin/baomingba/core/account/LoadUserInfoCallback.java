/*
 * Subscriber for SettingsPresenter.loadUserInfo: a successful reply makes the view show user info,
 * and a failed one closes the view, each only while a view is attached.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.authenticate.PersonInfoResponse;

class LoadUserInfoCallback extends ApiSubscriber<PersonInfoResponse> {
    final SettingsPresenter presenter;

    LoadUserInfoCallback(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PersonInfoResponse response) {
        onLoadSuccess(response);
    }

    /**
     * The response body is not handed on; showUserInfo is called without arguments.
     */
    public void onLoadSuccess(PersonInfoResponse ignored) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showUserInfo();
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Any failure ends the screen through finishView instead of showing an error message.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().finishView();
        }
    }
}
