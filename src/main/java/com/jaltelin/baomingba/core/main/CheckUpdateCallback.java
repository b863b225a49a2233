/*
 * Receives the reply to the update check started by MainPresenter.checkAppUpdate and, when the
 * server reports a newer version, asks the presenter's active view to show an update dialog with
 * the reply's url, id and tips. A failed request is ignored, so nothing is shown.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.CheckUpdateResponse;

/**
 * Update callback
 */
class CheckUpdateCallback extends ApiSubscriber {
    final MainPresenter presenter;

    CheckUpdateCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        CheckUpdateResponse response = (CheckUpdateResponse) object;
        handleUpdateResponse(response);
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // no op
    }


    public void handleUpdateResponse(CheckUpdateResponse data) {
        boolean hasNewVersion = data.isHasNewVersion();
        String url = data.getUrl();
        String versionCode = data.getId();
        String tips = data.getTips();
        if (hasNewVersion) {
            // ask for update
            MainView mainView = presenter.getActiveView();
            // The dialog opens only while the presenter reports its view as showing and the view
            // exists; otherwise the notice is dropped, not queued for later.
            if (presenter.isViewShowing() && mainView != null) {
                mainView.showUpdateDialog(url, versionCode, tips);
            }
        }
    }
}
