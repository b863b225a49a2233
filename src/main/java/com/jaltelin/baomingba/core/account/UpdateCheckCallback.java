/*
 * Subscriber for the update check made by CheckUpdatePresenter: it passes update info to the view
 * on success and clears the view's loading state on failure.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.CheckUpdateResponse;

class UpdateCheckCallback extends ApiSubscriber<CheckUpdateResponse> {

    final CheckUpdatePresenter presenter;

    UpdateCheckCallback(CheckUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CheckUpdateResponse response) {
        handleUpdate(response);
    }

    public void handleUpdate(CheckUpdateResponse update) {
        if (presenter.getActiveView() != null) {
            // A null reply makes no view call at all, neither showUpdateInfo nor hideLoading.
            if (update == null) return;
            presenter.getActiveView().showUpdateInfo(update);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Failure only hides the loading indicator; no error message is shown.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().hideLoading();
        }
    }
}
