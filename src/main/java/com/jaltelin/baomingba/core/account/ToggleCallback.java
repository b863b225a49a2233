/*
 * Subscriber for the fan-inform toggle request; it keeps the requested state so that both outcomes
 * can report it to the settings view.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class ToggleCallback extends ApiSubscriber<EmptyResponse> {
    final SettingsPresenter presenter;
    final boolean enabled;

    ToggleCallback(SettingsPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        onToggleSuccess(response);
    }

    public void onToggleSuccess(EmptyResponse ignored) {
        if (presenter.getActiveView() != null) {
            // The view switches to the requested state only after the server has accepted the
            // change.
            presenter.getActiveView().setEnabled(enabled);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (presenter.getActiveView() != null) {
            // On failure, the requested state is passed with the message, so the view knows which
            // change was refused.
            presenter.getActiveView().showMessage(error.getMessage(), enabled);
        }
    }
}
