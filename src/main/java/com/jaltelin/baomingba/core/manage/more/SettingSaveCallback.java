/*
 * Delivers the result of one setting save to the active view. On success it reports the setting
 * index and the new value as changed. On failure it reports the server message with the same index
 * and value. When no view is active, both outcomes are dropped.
 */
package com.jaltelin.baomingba.core.manage.more;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SettingSaveCallback extends ApiSubscriber<EmptyResponse> {

    final MoreSettingsPresenter presenter;
    final int index;
    final boolean value;

    SettingSaveCallback(MoreSettingsPresenter presenter, int index, boolean value) {
        this.presenter = presenter;
        this.index = index;
        this.value = value;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        notifySaved(data);
    }

    public void notifySaved(EmptyResponse item) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSettingChanged(index, value);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSettingUpdateFailed(response.getMessage(), index, value);
        }
    }
}
